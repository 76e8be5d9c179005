/*
 * Overrides CommentActivity's three hooks: createAdapter, defaultReplyId and loadComments. The
 * base onCreate calls all three, so this subclass's versions are in effect from the first load,
 * and onCreate here only changes the title. After a successful post, the inherited code resets
 * replyId to commentId and calls loadComments, which here fetches the whole comment and its
 * replies again.
 */
package com.solmetec.hotcar.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.CommentAdapter2;
import com.solmetec.hotcar.bean.CommentBean;
import com.solmetec.hotcar.bean.ReplyBean;
import com.solmetec.hotcar.util.EmptyStateUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

/**
 * 评论详情: one comment and all of its replies (CommentAdapter2, the comment first). tv_push answers the
 * comment, or the reply tapped last. The screen of CommentActivity, with another list.
 */
public class CommentSecActivity extends CommentActivity {
    private static final String TAG = "CommentSecActivity";

    /**
     * postId becomes the base class's contentId extra.
     */
    public static void start(Context context, Long postId, Long commentId) {
        start(context, CommentSecActivity.class, postId, commentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has set binding and started the first load, so only the title
        // changes.
        binding.tvTitle.setText(R.string.comment_reply_title);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new CommentAdapter2(this, items, contentId);
    }

    @Override
    protected Long defaultReplyId() {
        // The comment that was opened, so a post made with no reply tapped answers it.
        return commentId;
    }

    /** The comment and all its replies, in place of CommentActivity's pages. */
    @Override
    protected void loadComments() {
        // One request for the comment and all its replies. pageNum is never used here.
        ApiClient.subscribe(ApiClient.getService().getReplies(contentId, commentId), new ApiObserver<ReplyBean>() {
            @Override
            public void onNext(ReplyBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    showReplies(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ", e);
                // Every failure shows the retry view, since there is only the one request.
                EmptyStateUtil.showNetErrorWithRetry(binding.loadLlayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadComments();
                    }
                });
            }
        });
    }

    private void showReplies(CommentBean.DataBean.ListBean data) {
        // The list is rebuilt wholesale on each load. A null replyList leaves just the comment.
        items.clear();
        items.add(data.getComment());
        if (data.getReplyList() != null) {
            items.addAll(data.getReplyList());
        }
        adapter.notifyDataSetChanged();
    }
}

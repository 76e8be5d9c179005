/*
 * Lists a content's comments page by page and posts new comments or replies. loadComments requests
 * page pageNum, and showComments appends the page, clearing the list first on page 1. While more
 * pages remain, showComments advances pageNum and calls enableLoadMore on the scroll listener,
 * whose onLoadMore calls loadComments again. replyId holds the target of the next post.
 * setReplyTarget changes it, and a successful post resets it to defaultReplyId and reloads from
 * page 1. createAdapter, defaultReplyId and loadComments are the hooks CommentSecActivity
 * overrides to reuse this screen.
 */
package com.solmetec.hotcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.CommentAdapter;
import com.solmetec.hotcar.bean.CommentBean;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.binding.CommentBinding;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.listener.EndlessScrollListener;
import com.solmetec.hotcar.util.EmptyStateUtil;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.KeyboardUtil;
import com.solmetec.hotcar.util.emptyview.EmptyViewHelper;
import com.solmetec.hotcar.util.image.GlideUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论: a content's comments page by page, each with its latest two replies. Tapping a comment or
 * reply makes it the reply target; tv_push sends the text as a reply to it, or as a new comment.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CommentActivity";
    private static final String KEY_CONTENT_ID = "CONTENT_ID";
    private static final String KEY_COMMENT_ID = "COMMENT_ID";

    protected CommentBinding binding;
    protected final List<Object> items = new ArrayList<>();
    protected RecyclerView.Adapter adapter;
    private EndlessScrollListener loadMoreListener;
    protected Long contentId;
    // the comment opened from a message; the server lists it first
    protected Long commentId;
    /**
     * Next page to request, starting at 1. It advances only after a page arrives with more pages
     * still left.
     */
    private int pageNum = 1;
    // the comment or reply being answered, null for a new comment
    protected Long replyId;

    public static void start(Context context, Long contentId, Long commentId) {
        start(context, CommentActivity.class, contentId, commentId);
    }

    /**
     * Package-private and parameterised by class so CommentSecActivity can start itself with the
     * same two extras.
     */
    static void start(Context context, Class<? extends CommentActivity> screen, Long contentId, Long commentId) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(KEY_CONTENT_ID, contentId);
        intent.putExtra(KEY_COMMENT_ID, commentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        // Read as Serializable because start stores Long objects. Either value is null when start
        // was given null or the extra is missing.
        contentId = (Long) getIntent().getSerializableExtra(KEY_CONTENT_ID);
        commentId = (Long) getIntent().getSerializableExtra(KEY_COMMENT_ID);

        // Both hooks are called here, after contentId and commentId are read, because the
        // overrides depend on those ids. They take effect before a subclass's own onCreate body
        // runs.
        replyId = defaultReplyId();
        adapter = createAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(adapter);
        // Each scroll to the end that the listener reports loads the page held in pageNum.
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            protected void onLoadMore() {
                loadComments();
            }
        };
        binding.rv.addOnScrollListener(loadMoreListener);
        binding.ivBack.setOnClickListener(this);
        binding.tvPush.setOnClickListener(this);
        // Shows the signed-in user's avatar beside the input box.
        GlideUtil.loadAvatar(binding.headIv, UserSession.getAvatar());
        loadComments();
    }

    protected RecyclerView.Adapter createAdapter() {
        return new CommentAdapter(this, items, contentId);
    }

    /** What tv_push answers when no comment or reply is tapped: null, a new comment. */
    protected Long defaultReplyId() {
        return null;
    }

    /** The next tv_push answers userName's comment or reply with that id. */
    public void setReplyTarget(String userName, Long id) {
        // This id goes to postComment as the reply target until a successful post resets it.
        replyId = id;
        binding.editText.setHint("回复@" + userName);
        KeyboardUtil.showKeyboard(binding.editText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_push:
                sendComment();
                break;
        }
    }

    protected void loadComments() {
        ApiClient.subscribe(ApiClient.getService().getComments(contentId, commentId, pageNum), new ApiObserver<CommentBean>() {
            @Override
            public void onNext(CommentBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    showComments(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ", e);
                // A failure on the first page replaces the list area with a retry view. Later
                // pages only report through ErrorHandler and keep the items already loaded.
                if (pageNum == 1) {
                    EmptyStateUtil.showNetErrorWithRetry(binding.loadLlayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadComments();
                        }
                    });
                } else {
                    ErrorHandler.handleError(CommentActivity.this);
                }
            }
        });
    }

    private void showComments(CommentBean.DataBean data) {
        // Page 1 replaces the list and hides any empty or error view. An empty first page shows
        // the empty-comments state instead.
        if (pageNum == 1) {
            items.clear();
            EmptyViewHelper.hide(binding.loadLlayout);
            if (data.getList().isEmpty()) {
                EmptyStateUtil.showEmptyComments(binding.loadLlayout);
            }
        }
        items.addAll(data.getList());
        adapter.notifyDataSetChanged();
        // For example, with totalPage 3 and currentPage 1, pageNum becomes 2 and load-more is
        // re-enabled. On page 3 of 3, pageNum stays put and enableLoadMore is not called.
        if (data.getTotalPage() > data.getCurrentPage()) {
            pageNum++;
            loadMoreListener.enableLoadMore();
        }
    }

    private void sendComment() {
        String text = binding.editText.getText().toString().trim();
        // Empty text is rejected before the login check runs.
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!UserSession.checkLogin(this)) {
            return;
        }
        ApiClient.subscribe(ApiClient.getService().postComment(contentId, replyId, text), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    Toast.makeText(CommentActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    binding.editText.setText("");
                    // Restores the default hint that setReplyTarget replaced.
                    binding.editText.setHint(R.string.comment_hint);
                    // Resets the target so the next post goes to the screen's default target, not
                    // the last tapped comment.
                    replyId = defaultReplyId();
                    KeyboardUtil.hideKeyboard(CommentActivity.this);
                    // reload from the first page, where the new comment or reply shows
                    pageNum = 1;
                    loadComments();
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(CommentActivity.this);
            }
        });
    }
}

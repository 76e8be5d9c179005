package com.solmetec.hotcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.CommentAdapter2;
import com.solmetec.hotcar.bean.CommentBean;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.bean.ReplyBean;
import com.solmetec.hotcar.binding.CommentBinding;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.util.EmptyStateUtil;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.KeyboardUtil;
import com.solmetec.hotcar.util.image.GlideUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情: one comment and all of its replies (CommentAdapter2, the comment first). tv_push answers the
 * comment, or the reply tapped last. Uses the layout of CommentActivity.
 */
public class CommentSecActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CommentSecActivity";
    private static final String KEY_POST_ID = "POST_ID";
    private static final String KEY_COMMENT_ID = "COMMENT_ID";

    private CommentBinding binding;
    private final List<Object> items = new ArrayList<>();
    private CommentAdapter2 adapter;
    private Long postId;
    private Long commentId;
    // the comment or reply being answered
    private Long replyId;

    public static void start(Context context, Long postId, Long commentId) {
        Intent intent = new Intent(context, CommentSecActivity.class);
        intent.putExtra(KEY_POST_ID, postId);
        intent.putExtra(KEY_COMMENT_ID, commentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        postId = (Long) getIntent().getSerializableExtra(KEY_POST_ID);
        commentId = (Long) getIntent().getSerializableExtra(KEY_COMMENT_ID);
        replyId = commentId;
        binding.tvTitle.setText(R.string.comment_reply_title);

        adapter = new CommentAdapter2(this, items, postId);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        binding.ivBack.setOnClickListener(this);
        binding.tvPush.setOnClickListener(this);
        GlideUtil.loadAvatar(binding.headIv, UserSession.getAvatar());
        loadReplies();
    }

    /** The next tv_push answers userName's comment or reply with that id. */
    public void setReplyTarget(String userName, Long id) {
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
                sendReply();
                break;
        }
    }

    private void loadReplies() {
        ApiClient.subscribe(ApiClient.getService().getReplies(postId, commentId), new ApiObserver<ReplyBean>() {
            @Override
            public void onNext(ReplyBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    showReplies(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ", e);
                EmptyStateUtil.showNetErrorWithRetry(binding.loadLlayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadReplies();
                    }
                });
            }
        });
    }

    private void showReplies(CommentBean.DataBean.ListBean data) {
        items.clear();
        items.add(data.getComment());
        if (data.getReplyList() != null) {
            items.addAll(data.getReplyList());
        }
        adapter.notifyDataSetChanged();
    }

    private void sendReply() {
        String text = binding.editText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!UserSession.checkLogin(this)) {
            return;
        }
        ApiClient.subscribe(ApiClient.getService().postComment(postId, replyId, text), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    Toast.makeText(CommentSecActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    binding.editText.setText("");
                    binding.editText.setHint(R.string.comment_hint);
                    replyId = commentId;
                    KeyboardUtil.hideKeyboard(CommentSecActivity.this);
                    loadReplies();
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(CommentSecActivity.this);
            }
        });
    }
}

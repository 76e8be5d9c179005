/*
 * Message screen with two pager tabs and a header of counts. onCreate sets up the pager, shows a
 * loading dialog and requests the counts. The dialog is dismissed only when hideLoading is called,
 * not when the counts arrive. A failed count request is only logged, and the count views stay
 * unchanged.
 */
package com.solmetec.hotcar.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.FragmentAdapter;
import com.solmetec.hotcar.bean.MsgCountBean;
import com.solmetec.hotcar.binding.MessageBinding;
import com.solmetec.hotcar.fragment.MsgCommentFragment;
import com.solmetec.hotcar.fragment.MsgPushFragment;
import com.solmetec.hotcar.ui.MagicIndicatorHelper;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息通知: the received comment and like counts, and the tabs 评论 (MsgCommentFragment) and 推送
 * (MsgPushFragment). A loading dialog shows until the comment tab has its first page.
 */
public class MessageActivity extends BaseActivity {
    private static final String TAG = "MessageActivity";

    private MessageBinding binding;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MsgCommentFragment());
        fragments.add(new MsgPushFragment());
        // Fragment order sets tab order: index 0 is 评论 and index 1 is 推送, matching the titles on
        // the next line.
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        MagicIndicatorHelper.bindListTitles(binding.magicIndicator, binding.viewPager, Arrays.asList("评论", "推送"));

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("加载中...");
        // Shown before the counts request, which never touches the dialog.
        loadingDialog.show();
        loadCounts();
    }

    /** Called by MsgCommentFragment when its first page has arrived. */
    public void hideLoading() {
        // Relies on loadingDialog from onCreate, so it must not be called before onCreate has run.
        loadingDialog.dismiss();
    }

    private void loadCounts() {
        ApiClient.subscribe(ApiClient.getService().getMessageCount(), new ApiObserver<MsgCountBean>() {
            @Override
            public void onNext(MsgCountBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    // The counts are ints, so String.valueOf is needed: setText with an int would
                    // be read as a string resource id.
                    binding.tvCommentCount.setText(String.valueOf(bean.getData().getCommentCount()));
                    binding.tvLikeCount.setText(String.valueOf(bean.getData().getLikeCount()));
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ", e);
            }
        });
    }
}

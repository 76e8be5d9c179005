/*
 * Login screen that starts one of two sign-in paths and closes when an ExitEvent arrives. The
 * phone path asks the server to send a code and, once it succeeds, opens AuthActivity with the
 * number. The social buttons go through ShareUtil.login, and their activity results are passed on
 * to UMShareAPI. Registration with the event bus spans onCreate to onDestroy, so onLoggedIn can
 * only fire while this screen exists.
 */
package com.solmetec.hotcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.binding.LoginBinding;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.ShareUtil;
import com.solmetec.hotcar.util.TextUtil;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.solmetec.hotcar.util.event.ExitEvent;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: a phone number gets a verification code (AuthActivity), or WeChat/QQ/Weibo sign in through
 * ShareUtil.login. Closes itself once any of these has logged in (ExitEvent).
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private LoginBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Registered before any path can start, so an ExitEvent posted after sign-in finishes this
        // screen.
        EventBusUtil.registerSafely(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvToAuth.setOnClickListener(this);
        binding.ivWx.setOnClickListener(this);
        binding.ivQq.setOnClickListener(this);
        binding.ivWb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_auth:
                sendCode();
                break;
            case R.id.iv_wx:
                ShareUtil.login(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qq:
                ShareUtil.login(this, SHARE_MEDIA.QQ);
                break;
            case R.id.iv_wb:
                ShareUtil.login(this, SHARE_MEDIA.SINA);
                break;
        }
    }

    private void sendCode() {
        // Trimmed so that blank input hits the empty check; the number's format is not checked
        // here.
        final String phone = TextUtil.getText(binding.etPwd).trim();
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.subscribe(ApiClient.getService().sendCode(phone), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    // AuthActivity opens only after the code request succeeds, and this screen
                    // stays beneath it until an ExitEvent closes it.
                    AuthActivity.start(LoginActivity.this, phone);
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(LoginActivity.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoggedIn(ExitEvent event) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ and Weibo sign-in return through an activity result, so the UMeng SDK needs this
        // forwarded to finish the login.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to a destroyed activity.
        EventBusUtil.unregisterSafely(this);
        super.onDestroy();
    }
}

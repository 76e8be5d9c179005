/*
 * Second step of phone login. start passes the phone number as an extra, and onCreate shows where
 * the code was sent. On submit, login sends that phone and the typed code to the login API. On
 * success the returned data is stored by UserSession.saveLogin, the exit event is posted and the
 * screen finishes. An unsuccessful response code leaves the screen open, and transport errors go
 * to ErrorHandler.
 */
package com.solmetec.hotcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.bean.LoginBean;
import com.solmetec.hotcar.binding.ActivityAuthBinding;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.TextUtil;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

/**
 * 输入验证码: the code sent to the phone logs the user in.
 */
public class AuthActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key shared by start and onCreate.
     */
    private static final String EXTRA_PHONE = "phone";

    private ActivityAuthBinding binding;
    private String phone;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth);
        // Comes only from the intent, and is null when the screen was opened without the extra.
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        binding.tvPhone.setText("验证码已发送至 +86 " + phone);
        binding.ivBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                login();
                break;
        }
    }

    private void login() {
        String code = TextUtil.getText(binding.etCode).trim();
        // Empty input after trimming is rejected locally, before any request is made.
        if (code.isEmpty()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.subscribe(ApiClient.getService().login(phone, code), new ApiObserver<LoginBean>() {
            @Override
            public void onNext(LoginBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    // The session is stored first, before the exit event is posted and this screen
                    // closes.
                    UserSession.saveLogin(bean.getData());
                    EventBusUtil.postExit();
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(AuthActivity.this);
            }
        });
    }
}

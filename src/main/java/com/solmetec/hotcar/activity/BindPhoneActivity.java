/*
 * Finishes a third-party sign-in that has no phone attached. The token passed to start is kept in
 * a field and sent, together with the typed phone and code, to the bindPhone API. tv_get_code
 * requests a code for the typed number, and tv_submit submits the binding. Both read the phone
 * field afresh on each tap. A successful response carries login data, which is saved before the
 * exit event is posted and the screen finishes, the same ending as AuthActivity.
 */
package com.solmetec.hotcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.bean.LoginBean;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.binding.ActivityBindPhoneBinding;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.TextUtil;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

/**
 * 绑定手机号: a third-party sign-in without a phone binds one (with a verification code) and is
 * then logged in.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key shared by start and onCreate.
     */
    private static final String EXTRA_TOKEN = "token";

    private ActivityBindPhoneBinding binding;
    /** The token thirdPartyLogin gave; it is saved only once the phone is bound. */
    private String token;

    public static void start(Activity activity, String token) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        // Null when the screen was started without the extra. It is passed to bindPhone as read.
        token = getIntent().getStringExtra(EXTRA_TOKEN);
        binding.ivBack.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.tv_submit:
                bindPhone();
                break;
        }
    }

    private void sendCode() {
        String phone = TextUtil.getText(binding.etPhone).trim();
        // A number that is empty after trimming stops here with a toast, and no code request is
        // sent.
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.subscribe(ApiClient.getService().sendCode(phone), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    Toast.makeText(BindPhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(BindPhoneActivity.this);
            }
        });
    }

    private void bindPhone() {
        String phone = TextUtil.getText(binding.etPhone).trim();
        String code = TextUtil.getText(binding.etCode).trim();
        // Both fields are required. Either one empty after trimming stops here, before the
        // request.
        if (phone.isEmpty() || code.isEmpty()) {
            Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The server answers with a LoginBean, so a successful bind also completes the login.
        ApiClient.subscribe(ApiClient.getService().bindPhone(token, phone, code), new ApiObserver<LoginBean>() {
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
                ErrorHandler.handleError(BindPhoneActivity.this);
            }
        });
    }
}

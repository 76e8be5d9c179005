/*
 * Shows the signed-in user's phone number and third-party accounts, and lets the user change or
 * bind them. loadAccount fetches the binding list and flattens it into items, where String section
 * labels sit between BindingInfoBean rows, for AccountAdapter to show. Later actions edit those
 * row beans in place and call notifyDataSetChanged instead of reloading. changePhone rewrites the
 * type -1 row, and updateBindingState rewrites the row of its type after ShareUtil.login has run.
 * findInfo finds a row by type, so these updates depend on loadAccount having filled items first.
 */
package com.solmetec.hotcar.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.AccountAdapter;
import com.solmetec.hotcar.bean.AccountBean;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.binding.AccountBinding;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.ShareUtil;
import com.solmetec.hotcar.util.TextUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理: the phone number and the QQ/WeChat/Weibo accounts with their binding state. The phone
 * row changes the number; a third-party row binds through ShareUtil (→ updateBindingState).
 */
public class AccountActivity extends BaseActivity {

    /** Index = binding type (1 QQ, 2 WeChat, 3 Weibo). */
    private static final SHARE_MEDIA[] PLATFORMS = {null, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA};

    private AccountBinding binding;
    /**
     * Mixed list of String labels and BindingInfoBean rows. It is handed to AccountAdapter at
     * creation and, being final, is only ever cleared and refilled, never reassigned.
     */
    private final List<Object> items = new ArrayList<>();
    private AccountAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        binding.title.setText("账号管理");
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new AccountAdapter(this, items);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        // Runs after the adapter is attached, since onNext calls adapter.notifyDataSetChanged.
        loadAccount();
    }

    private void loadAccount() {
        ApiClient.subscribe(ApiClient.getService().getAccount(), new ApiObserver<AccountBean>() {
            @Override
            public void onNext(AccountBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    // Cleared before refilling so that a repeated load does not duplicate rows.
                    items.clear();
                    for (AccountBean.DataBean.BindingInfoBean info : bean.getData().getBindingInfo()) {
                        // Type -1 goes under 手机号 and every other type under 第三方账号. A label is
                        // added only the first time its group appears, so rows keep the server's
                        // order with one header before the first row of each group. For example,
                        // types -1, 1, 2 give 手机号, phone row, 第三方账号, QQ row, WeChat row.
                        String label = info.getType() == -1 ? "手机号" : "第三方账号";
                        if (!items.contains(label)) {
                            items.add(label);
                        }
                        items.add(info);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(AccountActivity.this);
            }
        });
    }

    /**
     * Returns the first BindingInfoBean in items with the given type, skipping the String labels.
     * It returns null when no row matches, which includes any time before loadAccount has
     * succeeded.
     */
    private AccountBean.DataBean.BindingInfoBean findInfo(int type) {
        for (Object item : items) {
            if (item instanceof AccountBean.DataBean.BindingInfoBean
                    && ((AccountBean.DataBean.BindingInfoBean) item).getType() == type) {
                return (AccountBean.DataBean.BindingInfoBean) item;
            }
        }
        return null;
    }

    /**
     * 更换手机号: a new number and the code sent to it.
     */
    public void showChangePhoneDialog() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_change_phone, null);
        final EditText phoneEdit = view.findViewById(R.id.et_phone);
        final EditText codeEdit = view.findViewById(R.id.et_code);
        // A view click, not a dialog button, so tapping it sends a code for whatever number is
        // typed at that moment and leaves the dialog open.
        view.findViewById(R.id.tv_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(TextUtil.getText(phoneEdit).trim());
            }
        });
        new AlertDialog.Builder(this)
                .setTitle("更换手机号")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both fields are read only when 确定 is pressed. Empty input is rejected by
                        // changePhone with a toast after the dialog has already closed.
                        changePhone(TextUtil.getText(phoneEdit).trim(), TextUtil.getText(codeEdit).trim());
                    }
                })
                .show();
    }

    private void sendCode(String phone) {
        // A number that is empty after trimming stops here with a toast, and no request is sent.
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.subscribe(ApiClient.getService().sendCode(phone), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    Toast.makeText(AccountActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(AccountActivity.this);
            }
        });
    }

    /**
     * phone is final because onNext uses it to update the local row once the server accepts the
     * change.
     */
    private void changePhone(final String phone, String code) {
        if (phone.isEmpty() || code.isEmpty()) {
            Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.subscribe(ApiClient.getService().changePhone(phone, code), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    // Updates the cached phone row in place rather than fetching the account list
                    // again.
                    findInfo(-1).setPhoneNum(phone);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(AccountActivity.this, "手机号已更换", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(AccountActivity.this);
            }
        });
    }

    /**
     * A QQ/WeChat/Weibo row not yet bound: signs in with the platform and binds it.
     */
    public void onBindingItemClick(AccountBean.DataBean.BindingInfoBean bindingInfo) {
        // Only a row whose binding state is 0 starts a platform sign-in. Any other state is
        // ignored.
        if (bindingInfo.getBindingState() != 0) {
            return;
        }
        // The row's type indexes PLATFORMS. For example, type 2 selects SHARE_MEDIA.WEIXIN.
        ShareUtil.login(this, PLATFORMS[bindingInfo.getType()]);
    }

    /**
     * Called by ShareUtil once the server has bound the account of that type.
     */
    public void updateBindingState(int state, int type, String showName) {
        // The row is found by type and edited in place, so the list shows the new state and
        // display name without a reload.
        AccountBean.DataBean.BindingInfoBean info = findInfo(type);
        info.setBindingState(state);
        info.setShowName(showName);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to UMShareAPI, which handles the callback of the
        // platform sign-in that ShareUtil.login started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

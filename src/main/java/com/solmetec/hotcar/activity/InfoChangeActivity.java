/*
 * Edits one text field, named by the key extra and prefilled from the value extra. Save trims the
 * text, rejects it if empty and sends it with updateInfo. Only on a successful response does it
 * return the key and the trimmed text as its result, post the event and close. Finishing any other
 * way sets no result, so InfoActivity keeps its old text.
 */
package com.solmetec.hotcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.binding.InfoChangeBinding;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

/**
 * 修改昵称 / 修改简介 (activity_info_change): saves the text on the server, then returns it to InfoActivity
 * and tells 我的 (ExitEvent).
 */
public class InfoChangeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "InfoChangeActivity";
    /** userName or sign, as updateInfo names the field */
    public static final String EXTRA_KEY = "key";
    public static final String EXTRA_VALUE = "value";

    private InfoChangeBinding binding;
    private String key;
    private String fieldName;

    /**
     * value is the text the caller currently shows; it prefills the editor.
     */
    public static void startForResult(Activity activity, String key, String value, int requestCode) {
        Intent intent = new Intent(activity, InfoChangeActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_VALUE, value);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info_change);
        key = getIntent().getStringExtra(EXTRA_KEY);
        // Any key other than "userName" is labelled 简介, so for "sign" both the title and the
        // empty-text toast say 简介.
        fieldName = "userName".equals(key) ? "昵称" : "简介";
        binding.tvTitle.setText("修改" + fieldName);
        binding.editText.setText(getIntent().getStringExtra(EXTRA_VALUE));
        // Puts the cursor after the prefilled text.
        binding.editText.setSelection(binding.editText.getText().length());
        binding.ivIcon.setOnClickListener(this);
        binding.tvLabel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // The text is trimmed before the check, so input of only spaces counts as empty, and the
        // saved value has no outer spaces.
        final String text = binding.editText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, fieldName + "不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.subscribe(ApiClient.getService().updateInfo(key, text), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_KEY, key);
                    data.putExtra(EXTRA_VALUE, text);
                    // The result carries the trimmed text, which is what the server got, so
                    // InfoActivity shows exactly that.
                    setResult(RESULT_OK, data);
                    // 我的 reloads its header from the server
                    EventBusUtil.postExit();
                    // On a rejected response or an error the screen stays open with the text, so
                    // the user can try again.
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "updateInfo", e);
                ErrorHandler.handleError(InfoChangeActivity.this);
            }
        });
    }
}

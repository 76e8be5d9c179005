/*
 * Settings screen whose rows all share one click handler that branches on view id. On creation it
 * shows the total size of files under AppConfig.rootDir and the stored no-wifi playback flag. The
 * rows clear the cache, flip that flag, show the app name and version in a toast, or log out.
 */
package com.solmetec.hotcar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.binding.SettingBinding;
import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.util.CacheUtil;
import com.solmetec.hotcar.util.PreferenceUtil;
import com.solmetec.hotcar.util.ScreenUtil;
import com.solmetec.hotcar.util.TextUtil;
import com.solmetec.hotcar.util.event.EventBusUtil;

import java.io.File;

/**
 * 系统设置: cache size and clearing, the no-wifi setting, about, logout.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /** PreferenceUtil key: play videos without wifi */
    public static final String KEY_NO_WIFI_PLAY = "nowifi_play";

    private SettingBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.titleText.setText("系统设置");
        binding.backIcon.setOnClickListener(this);
        binding.cacheLabel.setOnClickListener(this);
        binding.cacheSize.setOnClickListener(this);
        binding.nowifiLabel.setOnClickListener(this);
        binding.nowifiContent.setOnClickListener(this);
        binding.aboutText.setOnClickListener(this);
        binding.logoutText.setOnClickListener(this);

        // Walks the whole tree under the root on the main thread while the screen opens.
        binding.cacheSize.setText(TextUtil.formatSize(dirSize(new File(AppConfig.rootDir))));
        showNoWifi();
    }

    /**
     * Sums file lengths recursively; a directory that can't be listed, where listFiles returns
     * null, counts as 0, so a missing root gives 0.
     */
    private static long dirSize(File dir) {
        File[] files = dir.listFiles();
        long size = 0;
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? dirSize(file) : file.length();
            }
        }
        return size;
    }

    private void showNoWifi() {
        binding.nowifiContent.setText(PreferenceUtil.getInstance().getBoolean(KEY_NO_WIFI_PLAY) ? "开启" : "关闭");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cache_label:
            case R.id.tv_cache_size:
                // The size label is handed to CacheUtil.clearCache; this handler does not
                // recompute the size itself.
                CacheUtil.clearCache(binding.cacheSize);
                break;
            case R.id.tv_nowifi_label:
            case R.id.tv_nowifi_content:
                // Reads the stored flag, writes its negation, then redraws the label from storage,
                // so the label shows what was saved: true reads 开启, false 关闭.
                PreferenceUtil.getInstance().putBoolean(KEY_NO_WIFI_PLAY,
                        !PreferenceUtil.getInstance().getBoolean(KEY_NO_WIFI_PLAY));
                showNoWifi();
                break;
            case R.id.tv_about:
                String version = ScreenUtil.getAppVersionName(this);
                // Without a version name only the app name is shown; a version "2.1" gives the app
                // name followed by " v2.1".
                Toast.makeText(this, getString(R.string.app_name) + (version == null ? "" : " v" + version),
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_loginout:
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        UserSession.logout();
        // Both events are posted after the session is cleared, then this screen closes.
        EventBusUtil.postLogout();
        EventBusUtil.postExit();
        Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show();
        finish();
    }
}

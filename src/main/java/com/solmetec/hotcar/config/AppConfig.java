package com.solmetec.hotcar.config;

import android.content.Context;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.bean.IndexTabBean;

import java.io.File;

/**
 * 全局配置
 */
public class AppConfig {

    /** 缓存根目录 (the app's cache dir), emptied by CacheUtil.clearCache */
    public static String rootDir;
    /** 渠道版本号, set by ChannelUtils ("0" = test channel) */
    public static String appVersion = "0";
    /** 渠道名称, set by ChannelUtils */
    public static String channel;
    /** The file a picked avatar is compressed into before upload (ImageUtil.saveToFile). */
    public static String headUploadDir;

    /** System property that points the app at another server (tests, the start command). */
    public static final String SERVER_PROPERTY = "hotcar.server";

    /** 首页/热议 tab config, kept for the process once fetched */
    private static IndexTabBean.DataBean indexTab;

    /**
     * Called from HotCarApplication.onCreate.
     */
    static void init(Context context) {
        // The system may clear the cache dir when storage is low, so the avatar file is only a
        // short-lived upload copy.
        File cacheDir = context.getCacheDir();
        rootDir = cacheDir.getPath();
        headUploadDir = new File(cacheDir, "head_upload.jpg").getPath();
        // Cleared at start so each process fetches the tab config again.
        indexTab = null;
    }

    public static IndexTabBean.DataBean getIndexTab() {
        return indexTab;
    }

    public static void setIndexTab(IndexTabBean.DataBean indexTab) {
        AppConfig.indexTab = indexTab;
    }

    /**
     * The server's base url, ending with "/".
     */
    public static String getServerUrl() {
        // A non-empty system property wins over the server_url resource.
        String url = System.getProperty(SERVER_PROPERTY);
        if (url == null || url.isEmpty()) {
            // This needs HotCarApplication.onCreate to have run, since getAppContext is null
            // before it.
            url = HotCarApplication.getAppContext().getString(R.string.server_url);
        }
        // The slash is added only when missing, so a value "x" becomes "x/" and paths can be
        // appended directly.
        return url.endsWith("/") ? url : url + "/";
    }
}

/*
 * Storage helpers that return the app-specific downloads path, check whether external storage is
 * mounted, and clear AppConfig.rootDir. clearCache deletes on an RxUtil io thread, then posts back
 * to the TextView to reset its size label and show a toast.
 */
package com.solmetec.hotcar.util;

import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import rx.functions.Action1;

import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.config.HotCarApplication;

import java.io.File;

public class CacheUtil {

    /**
     * 获取下载路径
     *
     * @return path
     */
    public static String getDownloadPath() {
        File files = HotCarApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and that case
        // becomes an empty string rather than a path.
        return files == null ? "" : files.getPath();
    }

    /**
     * 判断sd卡是否挂载
     *
     * @return 是否挂载（布尔值）
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(final TextView tv) {
        // A label that already reads 0B skips the work entirely. tv must not be null here, because
        // TextUtil.getText reads it.
        if ("0B".equals(TextUtil.getText(tv))) return;
        RxUtil.runOnIo(new Action1<String>() {
            @Override
            public void call(String s) {

                FileUtil.deleteDir(AppConfig.rootDir);

                if (tv != null) {
                    // post moves the label reset and the toast from the io thread onto the view's
                    // UI thread.
                    tv.post(new Runnable() {
                        @Override
                        public void run() {
                            tv.setText("0B");
                            Toast.makeText(HotCarApplication.getAppContext(), "清除缓存", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

    }

}

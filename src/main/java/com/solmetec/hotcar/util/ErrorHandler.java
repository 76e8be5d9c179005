package com.solmetec.hotcar.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 请求失败的统一处理
 */
public class ErrorHandler {

    /**
     * Tells the user a request failed: no network, or a server fault while connected.
     */
    public static void handleError(Context context) {
        // Any failure while connected counts as a server fault; any failure without an active
        // connection counts as a network fault.
        String msg = isNetworkConnected(context) ? "服务器异常，请稍后重试" : "网络异常，请稍后重试";
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network.
        return ni != null && ni.isConnected();
    }

    /**
     * True when no cache can be read: before the application context exists (HomeCache reads
     * then return null instead of failing).
     */
    public static boolean isBlocked(Context context) {
        return context == null;
    }
}

/*
 * Device and app information helpers: build properties, Android ID, screen and status-bar sizes,
 * process name, package info, keyboard hiding, hardware acceleration, network state and a
 * persistent install UUID. Screen width, status-bar height, UUID and version name are kept in
 * static fields after the first successful lookup, so later calls return the stored value even if
 * the device state changes. The network helpers and getPackageInfo use HotCarApplication's
 * context, and getUuid goes through PreferenceUtil.
 */
package com.solmetec.hotcar.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.solmetec.hotcar.activity.BaseActivity;
import com.solmetec.hotcar.config.HotCarApplication;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

/**
 * ClassName: ScreenUtil
 * Function: 设备工具类
 */
public class ScreenUtil {
    private static String appVersionName;

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取设备Id
     */
    public static String getAndroidId(Context ctx) {
        // API level 8 is Android 2.2; below it the method returns a fixed message instead of an
        // ID.
        if (Build.VERSION.SDK_INT >= 8) {
            return Settings.Secure.getString(ctx.getContentResolver(), "android_id");
        } else {
            return "devideId works for android 2.2 and above";
        }
    }

    /**
     * 0 means not yet measured; getScreenWidth fills it once.
     */
    private static int screenWidth;

    /**
     * @Method getScreenWidth
     * Description 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(
                    Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            // Measured once and reused, so after a rotation this still returns the first width,
            // while getScreenHeight measures on every call.
            screenWidth = metrics.widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    private static int statusBarHeight;

    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight != 0) {
            return statusBarHeight;
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height; if it comes out
        // 0, the framework dimension is read instead.
        statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            try {
                // Looks up the framework's internal status_bar_height dimension id by reflection
                // and converts it to pixels; on failure the height stays 0, so the next call tries
                // again.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running processes; returns "" if the list is null
        // or has no match.
        List<ActivityManager.RunningAppProcessInfo> appProInfoList = mActivityManager.getRunningAppProcesses();
        if (appProInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo appProInfo : appProInfoList) {
                if (appProInfo.pid == pid) {
                    return appProInfo.processName;
                }
            }
        }
        return "";
    }

    /**
     * 获取当前app的包信息
     */
    public static PackageInfo getPackageInfo() {
        Context context = HotCarApplication.getAppContext();
        try {
            // GET_CONFIGURATIONS also fills the package's configuration info; returns null if the
            // lookup throws.
            return context.getPackageManager().getPackageInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_CONFIGURATIONS
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(BaseActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 开启硬件加速
     */
    public static void setWindowFlag(Window window) {
        try {
            // Build.VERSION.SDK is the API level as a string, and 11 is Android 3.0. Any exception
            // is ignored, which leaves the window unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 检测网络是否可用
     */
    public static boolean isNetworkAvailable() {
        Context context = HotCarApplication.getAppContext();
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Only the active network is checked; with no active network the result is false.
        return ni != null ? ni.isAvailable() : false;
    }

    public static void showNetworkToast(Context context) {
        // With a connection present, the failure is reported as a server error; otherwise as no
        // connection.
        if(!isNetworkAvailable()) {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
        }
    }

    private static String uuid;
    private static final String UUID_KEY = "UUID_STR";
    /**
     * The first call reads the stored value. When it is empty, a random UUID is generated and
     * saved, so the same ID survives restarts while the preference is kept.
     */
    public static String getUuid() {
        if (uuid == null) {
            uuid = PreferenceUtil.getInstance().getString(UUID_KEY);
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString();
                PreferenceUtil.getInstance().putString(UUID_KEY, uuid);
            }
        }
        return uuid;
    }

    /**
     * synchronized, so concurrent first calls read the package info one at a time and later ones
     * get the cached name; a failed lookup returns null and is retried on the next call.
     */
    public synchronized static String getAppVersionName(Context context) {
        if (appVersionName != null) {
            return appVersionName;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
            return appVersionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

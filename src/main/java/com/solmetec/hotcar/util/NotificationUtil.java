/*
 * Sets up notification channels and prompts the user to enable notifications. From Android O,
 * createChannels registers four channels, and createChannel uses each channel's id to decide its
 * sound and vibration. isNotificationEnabled checks the NotificationManager importance first, then
 * the AppOps post-notification op through reflection. showOpenPushDialog leads to the app's system
 * settings page. A next-prompt deadline is kept in PreferenceUtil; once it has passed,
 * checkAndRenewDuring moves it to the start of the day three days later.
 */
package com.solmetec.hotcar.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.solmetec.hotcar.config.HotCarApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationUtil {
    /**
     * Preference key holding the deadline in epoch milliseconds. A missing key reads as 0, which
     * is in the past, so the first check returns true and sets a deadline.
     */
    private static final String KEY_DURING = "DURING";

    /**
     * 初始化Android O 之后的推送声音、震动渠道
     */
    public static void createChannels() {
        // Channels exist only from API 26, so below that this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel vibrateChannel = createChannel("VIBRATE", "VIBRATE", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel soundChannel = createChannel("SOUND", "SOUND", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel noneChannel = createChannel("NONE", "NONE", NotificationManager.IMPORTANCE_DEFAULT);
            // All four share default importance; their differences come only from the switch in
            // createChannel.
            NotificationChannel bothChannel = createChannel("BOTH", "BOTH", NotificationManager.IMPORTANCE_DEFAULT);
            List<NotificationChannel> channels = new ArrayList<>();
            channels.add(vibrateChannel);
            channels.add(soundChannel);
            channels.add(noneChannel);
            channels.add(bothChannel);

            NotificationManager manager = (NotificationManager) HotCarApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannels(channels);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String channel_id, String channel_name, int notificationImportance) {
        NotificationChannel appChannel = new NotificationChannel(channel_id, channel_name, notificationImportance);
        // SOUND keeps the default sound without vibration, VIBRATE is silent with the pattern,
        // BOTH has sound plus the pattern, and every other id falls to default.
        switch (channel_id) {
            case "SOUND":
                appChannel.enableVibration(false);
                break;
            case "VIBRATE":
                appChannel.setSound(null, null);
                appChannel.enableVibration(true);
                // Values are milliseconds: start at once, vibrate 1 s, pause 1 s, vibrate 1 s.
                long[] pattern = {
                        0, 1000, 1000, 1000
                };
                appChannel.setVibrationPattern(pattern);
                break;
            case "BOTH":
                appChannel.enableVibration(true);
                long[] pattern1 = {
                        0, 1000, 1000, 1000
                };
                appChannel.setVibrationPattern(pattern1);
                break;
            default:
                // 其余渠道（包括NONE）既不震动也无声音
                appChannel.enableVibration(false);
                appChannel.setSound(null, null);
                break;
        }
        return appChannel;
    }

    /**
     * 判断通知权限是否打开
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_NONE means the user blocked the app's notifications, so this returns
            // false without consulting AppOps.
            if (manager.getImportance() == NotificationManager.IMPORTANCE_NONE) {

                return false;
            }
        }
        // AppOps is asked whether OP_POST_NOTIFICATION is allowed for this uid and package.
        // checkOpNoThrow and the op constant are not public API, so both are looked up by
        // reflection.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the argument passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 弹出开启推送的dialog
     */
    public static void showOpenPushDialog(final Context context) {
        Log.e("测试", "showDialog: ");
        // Cancel only dismisses the dialog; the positive button hands off to the system settings
        // page for this app.
        new AlertDialog.Builder(context)
                .setTitle("开启推送")
                .setMessage("开启推送通知获取最新资讯")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        openAppSettings(context);
                    }
                })
                .create()
                .show();
    }

    private static void openAppSettings(Context context) {
        Intent i = new Intent();
        // NEW_TASK lets startActivity work when the context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later open the app-details settings screen through a package: URI. Older
        // releases target the settings app's InstalledAppDetails class by name and pass the
        // package as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            i.setAction(Intent.ACTION_VIEW);
            i.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            i.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(i);
    }


    /**
     * 判断记录的时间点是否已过，若已过会自动重新设置为3天后
     */
    public static boolean checkAndRenewDuring() {
        // A true result also moves the deadline forward, so true is returned at most once per
        // period. Example: a check on day D after the deadline stores the start of day D+3.
        if (PreferenceUtil.getInstance().getLong(KEY_DURING) < System.currentTimeMillis()) {
            setDuringTime(Calendar.getInstance(), System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * 设置一个时间延后3天
     */
    public static void setDuringTime(Calendar mDuringCalendar, Long fromTime) {
        // Calendar uses its own time zone, so zeroing hour, minute and second gives the local
        // start of fromTime's day. The millisecond field keeps fromTime's value.
        mDuringCalendar.setTimeInMillis(fromTime);
        mDuringCalendar.set(Calendar.SECOND, 0);
        mDuringCalendar.set(Calendar.MINUTE, 0);
        mDuringCalendar.set(Calendar.HOUR_OF_DAY, 0);
        // Adding to DATE rolls over month and year ends, so 30 January plus 3 becomes 2 February.
        mDuringCalendar.add(Calendar.DATE, (3));
        PreferenceUtil.getInstance().putLong(KEY_DURING, mDuringCalendar.getTimeInMillis());
    }


}

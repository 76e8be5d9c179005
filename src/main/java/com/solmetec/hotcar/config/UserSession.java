/*
 * Keeps the login session in one private SharedPreferences file. Every accessor calls prefs(),
 * which reads the application context, so none of it may run before HotCarApplication.onCreate.
 * saveLogin writes the token, id, name and avatar together. isLoggedIn depends only on the token,
 * and logout clears every key, including the new-message flag.
 */
package com.solmetec.hotcar.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.solmetec.hotcar.activity.LoginActivity;
import com.solmetec.hotcar.bean.CheckNewMsgBean;
import com.solmetec.hotcar.bean.LoginBean;

/**
 * 登录用户信息, kept in SharedPreferences (read fresh on every call).
 */
public class UserSession {

    private static final String PREFS_NAME = "user_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_NEW_MSG = "hasNewMsg";

    private static SharedPreferences prefs() {
        return HotCarApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 保存登录信息 */
    public static void saveLogin(LoginBean.DataBean data) {
        // A null id is stored as -1, the same value getUserId returns when the key is absent.
        Long userId = data.getUserId();
        // apply writes to disk in the background, but later reads in this process see the new
        // values at once.
        prefs().edit()
                .putString(KEY_TOKEN, data.getToken())
                .putLong(KEY_USER_ID, userId == null ? -1 : userId)
                .putString(KEY_USER_NAME, data.getUserName())
                .putString(KEY_AVATAR, data.getAvatar())
                .apply();
    }

    public static boolean isLoggedIn() {
        String token = getToken();
        // An empty token counts as logged out, the same as a missing one.
        return token != null && !token.isEmpty();
    }

    /** The session token, null when logged out. */
    public static String getToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    /** -1 when logged out. */
    public static long getUserId() {
        return prefs().getLong(KEY_USER_ID, -1);
    }

    public static String getUserName() {
        return prefs().getString(KEY_USER_NAME, "");
    }

    public static String getAvatar() {
        return prefs().getString(KEY_AVATAR, "");
    }

    public static void setAvatar(String avatar) {
        prefs().edit().putString(KEY_AVATAR, avatar).apply();
    }

    /** 保存新消息状态 */
    public static void saveNewMsg(CheckNewMsgBean.DataBean data) {
        // Only hasNew == 1 sets the flag; null data or any other value, for example 0 or 2, clears
        // it.
        setHasNewMsg(data != null && data.getHasNew() == 1);
    }

    public static boolean hasNewMsg() {
        return prefs().getBoolean(KEY_NEW_MSG, false);
    }

    public static void setHasNewMsg(boolean hasNewMsg) {
        prefs().edit().putBoolean(KEY_NEW_MSG, hasNewMsg).apply();
    }

    /**
     * Returns true when logged in; otherwise opens LoginActivity and returns false.
     */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        // No new-task flag is added, so the context must be an Activity for this start to work.
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /** 退出登录: clears the session (the caller posts LogoutEvent/ExitEvent). */
    public static void logout() {
        // After clear, the getters return their defaults again: token null, id -1, name and avatar
        // "", flag false.
        prefs().edit().clear().apply();
    }
}

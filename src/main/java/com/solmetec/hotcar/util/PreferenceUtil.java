/*
 * Wraps the app's default SharedPreferences behind one process-wide instance. Every write commits
 * synchronously on the caller's thread. Reads return a fixed default for missing keys: an empty
 * string, 0 or false.
 */
package com.solmetec.hotcar.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solmetec.hotcar.config.HotCarApplication;

public class PreferenceUtil {
    private Context context;
    private SharedPreferences prefs;
    /**
     * One Editor is created up front and reused by every write, including writes from different
     * threads.
     */
    private SharedPreferences.Editor editor;

    /**
     * The holder class is initialised on the first getInstance call, so the instance is built
     * once, at that point. HotCarApplication.getAppContext must already return a context by then.
     */
    private static class SingletonHolder {
        private static PreferenceUtil instance = new PreferenceUtil(HotCarApplication.getAppContext());
    }

    public static PreferenceUtil getInstance() {
        return PreferenceUtil.SingletonHolder.instance;
    }

    public PreferenceUtil(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.editor = this.prefs.edit();
    }

    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public void putString(String key, String content) {
        this.editor.putString(key, content);
        // commit writes to disk before returning, so each put blocks the current thread.
        this.editor.commit();
    }

    public int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }

    public boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public void putLong(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public long getLong(String key) {
        // A missing key gives 0, which NotificationUtil treats as a deadline already passed.
        return this.prefs.getLong(key, 0);
    }

    public void clearAll() {
        // Removes every key in the default preferences file, including keys written elsewhere, not
        // only those set through this class.
        this.editor.clear();
        this.editor.commit();
    }

    public void remove(String key) {
        this.editor.remove(key);
        this.editor.commit();
    }

}

// Stand-in for Umeng share's UMShareAPI (com.umeng.umsdk:share-core, not served). No platform app exists here, so:
// every platform counts as installed (isInstall), and getPlatformInfo (sign-in) answers onStart, then onComplete
// with a map holding a uid that the stand-in makes from the platform's name. The answers
// are posted to the main looper, as the real SDK answers from the platform's activity. Only a test changes them,
// through the static setters at the bottom.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    /** The action code the real SDK passes to UMAuthListener for getPlatformInfo. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static final Set<SHARE_MEDIA> notInstalled = EnumSet.noneOf(SHARE_MEDIA.class);
    private static Map<String, String> authResult;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The config is ignored here; the real SDK keeps it and applies it to later getPlatformInfo
     * calls.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(platform);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> result = authResult != null ? new HashMap<>(authResult) : defaultAuth(platform);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, result);
            }
        });
    }

    /** The real SDK reads the platform's answer here; the stand-in has none to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static boolean isInstalled(SHARE_MEDIA platform) {
        synchronized (notInstalled) {
            return !notInstalled.contains(platform);
        }
    }

    private static Map<String, String> defaultAuth(SHARE_MEDIA platform) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", "standin-" + platform.name().toLowerCase() + "-uid");
        return map;
    }

    // ---- test-only setters ----

    public static void setInstalled(SHARE_MEDIA platform, boolean installed) {
        synchronized (notInstalled) {
            if (installed) {
                notInstalled.remove(platform);
            } else {
                notInstalled.add(platform);
            }
        }
    }

    /** The map the next sign-ins complete with (null: the stand-in's own map). */
    public static void setAuthResult(Map<String, String> result) {
        authResult = result;
    }

    /** Back to the defaults: all installed, own sign-in map, no share recorded. */
    public static void reset() {
        synchronized (notInstalled) {
            notInstalled.clear();
        }
        authResult = null;
        ShareAction.reset();
    }
}

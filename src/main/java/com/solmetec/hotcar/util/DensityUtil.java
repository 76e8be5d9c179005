/*
 * Converts between dp, sp and pixels using the display metrics of the application context captured
 * once at class load. Each result is rounded by adding 0.5 before truncation.
 */
package com.solmetec.hotcar.util;

import android.content.Context;

import com.solmetec.hotcar.config.HotCarApplication;

import java.util.HashMap;

/**
 * 屏幕大小帮助类
 */

public class DensityUtil {

    static Context appContext = HotCarApplication.getAppContext();
    private static HashMap cacheMap = new HashMap<>();

    public static int dpToPx(float dpValue) {
        // With no context the scale is 0, so every input yields 0.
        final float scale = appContext != null ? appContext.getResources().getDisplayMetrics().density : 0;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(float pxValue) {

        // E.g. 75px at density 1.5 gives 50 + 0.5, which truncates to 50.
        return (int) (pxValue / appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        return (int) (pxValue / appContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(float spValue) {
        return (int) (spValue * appContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

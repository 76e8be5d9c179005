/*
 * Reports an event id to the MobclickAgent analytics library, passing the caller's context
 * unchanged.
 */
package com.solmetec.hotcar.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsUtil {
    public static void trackEvent(Context context, String eid) {
        MobclickAgent.onEvent(context, eid);
    }
}

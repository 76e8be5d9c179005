// Stand-in for Umeng analytics' MobclickAgent. The served com.umeng.umsdk:common:9.8.9 can't be loaded under
// Robolectric (its obfuscated bytecode fails verification: "Expecting a stackmap frame"), and the real SDK reports to
// Umeng's servers, which this app must not reach. onEvent sends nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }
}

// Stand-in for Umeng analytics' MobclickAgent. The served com.umeng.umsdk:common:9.8.9 can't be loaded under
// Robolectric (its obfuscated bytecode fails verification: "Expecting a stackmap frame"), and the real SDK reports to
// Umeng's servers, which this app must not reach. onEvent only records the event id; getEventIds lets a test read them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {

    private static final List<String> eventIds = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        synchronized (eventIds) {
            eventIds.add(eventId);
        }
    }

    // ---- test-only ----

    /** The ids of the events sent so far, oldest first (a copy). */
    public static List<String> getEventIds() {
        synchronized (eventIds) {
            return new ArrayList<>(eventIds);
        }
    }

    public static void clearEvents() {
        synchronized (eventIds) {
            eventIds.clear();
        }
    }
}

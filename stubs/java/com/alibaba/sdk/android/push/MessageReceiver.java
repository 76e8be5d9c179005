// Stand-in for Aliyun push's MessageReceiver (com.aliyun.ams:alicloud-android-push, not served). The SDK delivers
// its pushes to this receiver as broadcasts; here a broadcast with ACTION_MESSAGE (extra EXTRA_MESSAGE, a
// CPushMessage) goes to onMessage. Any other intent is left to the subclass.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            CPushMessage message = intent.getParcelableExtra(EXTRA_MESSAGE);
            if (message != null) {
                onMessage(context, message);
            }
        }
    }

    /**
     * Never called here, while the real receiver delivers notifications through it.
     */
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }
}

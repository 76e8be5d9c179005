// Stand-in for Aliyun push's CloudPushService (not served). clickMessage reports a notification click to the
// push service; here the click is only recorded, and getClickedMessages lets a test read what was reported.
package com.alibaba.sdk.android.push;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.ArrayList;
import java.util.List;

public class CloudPushService {

    private final List<CPushMessage> clickedMessages = new ArrayList<>();

    public void clickMessage(CPushMessage message) {
        clickedMessages.add(message);
    }

    public List<CPushMessage> getClickedMessages() {
        return clickedMessages;
    }
}

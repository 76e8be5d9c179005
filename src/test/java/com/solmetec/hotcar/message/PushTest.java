/*
 * Feeds push messages into MyPushReceiver through the same message action and extra that the push
 * SDK uses. It then inspects the notifications posted through the shadow NotificationManager and
 * replays their content intents through the receiver. push builds the JSON payload, delivers it
 * and returns the single posted notification. tap hands the notification's saved intent back to a
 * receiver and returns the next activity started on the application. The tests cover channel,
 * title, text and large icon, click reporting to the cloud push service, routing to WebActivity or
 * PushActivity by openType, and the rows of the push list screen.
 */
package com.solmetec.hotcar.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.PushActivity;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.broadcast.MyPushReceiver;
import com.solmetec.hotcar.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/** A push message becomes a notification; tapping it opens its page or the push list. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final StubServer server = TestSupport.startServer();
    /**
     * The application is the context passed to every receiver call and the place started
     * activities are read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        server.stop();
    }

    /** Delivers a push as the push SDK does and returns the notification it leads to. */
    private Notification push(String id, String openType, String cover) {
        // cover is spliced in unquoted, so callers pass either a quoted URL or the JSON literal
        // null; openUrl always points at the stub server's page/1001.
        String json = "{\"title\":\"新车速递\",\"content\":\"宝马3系深度试驾上线\",\"cover\":" + cover + ",\"openType\":\""
                + openType + "\",\"openUrl\":\"" + server.url("page/1001") + "\",\"notifyType\":\"SOUND\"}";
        Intent intent = new Intent(MessageReceiver.ACTION_MESSAGE)
                .putExtra(MessageReceiver.EXTRA_MESSAGE, new CPushMessage(id, "新车速递", json));
        new MyPushReceiver().onReceive(app, intent);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until exactly one notification exists before reading index 0, so each test may
        // call this helper at most once.
        TestSupport.idleUntil(() -> shadowOf(nm).size() == 1);
        return shadowOf(nm).getAllNotifications().get(0);
    }

    /** Taps the notification and returns the screen it opens. */
    private Intent tap(Notification n) {
        // Instead of sending the PendingIntent, its saved intent goes straight to a new receiver,
        // and the activity that click starts is taken from the application shadow.
        new MyPushReceiver().onReceive(app, shadowOf(n.contentIntent).getSavedIntent());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushWithUrlShowsNotificationWithImageAndTapOpensThePage() {
        Notification n = push("m1", "3", "\"" + server.url("img/push1.png") + "\"");
        // The payload's notifyType "SOUND" becomes the notification's channel id.
        assertEquals("SOUND", n.getChannelId());
        assertEquals("新车速递", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("宝马3系深度试驾上线", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(n.getLargeIcon());

        Intent opened = tap(n);
        // The receiver reports each tap to the cloud push service, so the last entry of the
        // clicked list is the message just tapped.
        List<CPushMessage> clicked = PushServiceFactory.getCloudPushService().getClickedMessages();
        assertEquals("m1", clicked.get(clicked.size() - 1).getMessageId());
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.url("page/1001"), opened.getStringExtra("URL"));
    }

    @Test
    public void pushWithoutImageOrUrlOpensThePushList() {
        // openType "1" with a null cover gives no large icon, and the tap opens the push list
        // instead of a page.
        Notification n = push("m2", "1", "null");
        assertNull(n.getLargeIcon());
        assertEquals(PushActivity.class.getName(), tap(n).getComponent().getClassName());
    }

    @Test
    public void olderOfTwoPushesStillOpensWhenTapped() throws Exception {
        // Only this first push goes through the helper; the second is delivered directly, so the
        // helper's one-notification wait is not broken.
        Notification older = push("m3", "1", "null");
        String json = "{\"title\":\"降价\",\"content\":\"新款上市\",\"openType\":\"1\",\"notifyType\":\"SOUND\"}";
        new MyPushReceiver().onReceive(app, new Intent(MessageReceiver.ACTION_MESSAGE)
                .putExtra(MessageReceiver.EXTRA_MESSAGE, new CPushMessage("m4", "降价", json)));
        // The older PendingIntent is sent after the newer push arrived; the test checks that it
        // still reports m3 as clicked and opens the push list.
        older.contentIntent.send();
        // send() dispatches through the main looper, so it is idled before the clicked list and
        // started activity are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<CPushMessage> clicked = PushServiceFactory.getCloudPushService().getClickedMessages();
        assertEquals("m3", clicked.get(clicked.size() - 1).getMessageId());
        assertEquals(PushActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationPushWithPlainTextSummaryIsReceived() {
        // There are no assertions, so the test passes as long as onNotification with an empty
        // extras map does not throw.
        new MyPushReceiver().onNotification(app, "新车速递", "宝马3系深度试驾上线", new HashMap<>());
    }

    @Test
    public void pushListRowWithOpenType3OpensItsUrl() {
        PushActivity activity = Robolectric.buildActivity(PushActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The push list is loaded from the stub server, and six rows are expected.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        // Row 0 carries a URL, and clicking it starts an activity with that URL in the "URL"
        // extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(server.url("page/1001"), shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));

        // the 5th push opens nothing
        list.scrollToPosition(4);
        // Row 4 may have no view holder until the list has scrolled, so the test waits for one
        // before clicking; the click must start nothing.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(4) != null);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Turns cloud push messages into system notifications and handles taps on them. onMessage parses
 * the message content as JSON into a PushEntity, showNotification loads the optional cover image
 * with Glide, and buildNotification posts the notification with a click intent that broadcasts
 * back to this receiver carrying the entity and the original message. onReceive then reads that
 * entity, reports the click and opens either WebActivity with the entity's URL or PushActivity.
 * PUSH_BEAN_KEY and CPUSH_MESSAGE_KEY tie the posting half to the tap half.
 */
package com.solmetec.hotcar.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.PushActivity;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.config.HotCarApplication;
import com.solmetec.hotcar.entity.PushEntity;

import java.util.Map;

public class MyPushReceiver extends MessageReceiver {
    /**
     * Extras keys written by buildNotification and read by onReceive; both sides must use the same
     * value or taps stop being handled.
     */
    private static final String PUSH_BEAN_KEY = "PUSH_BEAN";
    private static final String CPUSH_MESSAGE_KEY = "CPUSH_MESSAGE";

    // 显示通知
    public static void showNotification(final Context context, final PushEntity pushEntity, final CPushMessage cPushMessage) {
        if (pushEntity.getCover() == null) {
            buildNotification(null, context, pushEntity, cPushMessage);
            return;
        }

        // The application context ties the load to the app's lifetime, not the caller's. Both
        // callbacks post the notification, passing a bitmap only when one was loaded.
        Glide.with(HotCarApplication.getAppContext())
                .load(pushEntity.getCover())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable
                            Transition<? super Drawable> transition) {
                        // A loaded resource that is not a BitmapDrawable builds the notification
                        // without an image.
                        if (resource instanceof BitmapDrawable) {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                            buildNotification(bitmapDrawable, context, pushEntity, cPushMessage);
                        } else {
                            buildNotification(null, context, pushEntity, cPushMessage);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A cover that fails to load still yields a notification, just without the
                        // large icon.
                        buildNotification(null, context, pushEntity, cPushMessage);
                    }
                });
    }

    private static void buildNotification(BitmapDrawable bitmapDrawable, Context context, PushEntity pushEntity, CPushMessage cPushMessage) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service the push is dropped silently.
        if (nm == null) {
            return;
        }

        // Explicit intent to this receiver, so a tap arrives in onReceive rather than opening an
        // activity directly. The entity travels as Serializable and the message as Parcelable,
        // matching the getters in onReceive.
        Intent intent = new Intent(context, MyPushReceiver.class);
        intent.putExtra(PUSH_BEAN_KEY, pushEntity);
        intent.putExtra(CPUSH_MESSAGE_KEY, cPushMessage);

        // The notify type doubles as the channel id; on Android 8.0 and later a channel with that
        // id must exist or the notification is not shown. Auto-cancel removes it once tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, pushEntity.getNotifyType())
                .setContentTitle(pushEntity.getTitle())
                .setContentText(pushEntity.getContent())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_logo_alpha)
                .setAutoCancel(true);

        applyNotifyDefaults(builder, pushEntity.getNotifyType());

        // 每条通知以消息的 hashCode（即通知 id）作为请求码
        if ("3".equals(pushEntity.getOpenType())) {
            // FLAG_CANCEL_CURRENT only cancels the click intent of the notification with the same
            // id, which this one replaces; other notifications keep theirs.
            builder.setContentIntent(PendingIntent.getBroadcast(context, pushEntity.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            // Other open types get the same broadcast; onReceive picks the destination from the
            // open type.
            builder.setContentIntent(PendingIntent.getBroadcast(context, pushEntity.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        if (bitmapDrawable != null) {
            // 设置图片
            builder.setLargeIcon(bitmapDrawable.getBitmap());
        }

        Notification notification = builder.build();
        // Using the hashCode as both notification id and request code keeps a notification paired
        // with its click intent; a later entity with the same hashCode replaces both.
        nm.notify(pushEntity.hashCode(), notification);
    }

    /**
     * Maps the notify type to default sound, vibration or both; any other value leaves the
     * builder's defaults untouched.
     */
    private static void applyNotifyDefaults(NotificationCompat.Builder builder, String notifyType) {
        //通知默认值设置
        switch (notifyType) {
            case "VIBRATE":
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                // Pattern in milliseconds: start at once, vibrate for 1000, then pause for 1000.
                builder.setVibrate(new long[]{0, 1000, 1000});
                break;

            case "SOUND":
                builder.setDefaults(Notification.DEFAULT_SOUND);
                break;

            case "BOTH":
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                builder.setVibrate(new long[]{0, 1000, 1000});
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the push SDK's own broadcasts to onMessage and onNotification;
        // those carry no PUSH_BEAN extra, so they stop at the null check and only notification
        // taps go further.
        super.onReceive(context, intent);

        PushEntity pushEntity = (PushEntity) intent.getSerializableExtra(PUSH_BEAN_KEY);
        CPushMessage cPushMessage = intent.getParcelableExtra(CPUSH_MESSAGE_KEY);

        if (pushEntity == null) {
            return;
        }

        // 数据上报
        PushServiceFactory.getCloudPushService().clickMessage(cPushMessage);

        // Open type "3" opens the entity's URL in WebActivity in a new task; any other value
        // starts PushActivity, which needs FLAG_ACTIVITY_NEW_TASK because a receiver's context is
        // not an activity.
        if ("3".equals(pushEntity.getOpenType())) {
            WebActivity.startInNewTask(context, pushEntity.getOpenUrl());
        } else {
            Intent clickIntent = new Intent(context, PushActivity.class);
            clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(clickIntent);
        }
    }

    /**
     * 推送通知的回调方法
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        // The parsed entity is not used, so notification-type pushes never reach showNotification.
        // A plain-text summary is not JSON; its parse error is ignored.
        try {
            PushEntity pushEntity = new Gson().fromJson(summary, PushEntity.class);
        } catch (JsonSyntaxException e) {
        }
    }

    /**
     * 收到消息时解析内容并显示通知
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());

        // The content must be a JSON PushEntity; malformed JSON throws JsonSyntaxException out of
        // this method, as nothing here catches it.
        PushEntity pushEntity = new Gson().fromJson(cPushMessage.getContent(), PushEntity.class);
        showNotification(context, pushEntity, cPushMessage);
    }
}

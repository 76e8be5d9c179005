/*
 * Sets up the process in onCreate. It first saves the application context in a static field and
 * then runs the app-wide setups in order: config, channel, notification channels, album, then
 * push.
 */
package com.solmetec.hotcar.config;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.solmetec.hotcar.util.ChannelUtils;
import com.solmetec.hotcar.util.NotificationUtil;
import com.solmetec.hotcar.util.album.AlbumUtil;

public class HotCarApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before the other setups because AppConfig.getServerUrl and UserSession read
        // the context through getAppContext, which is null until this line.
        appContext = getApplicationContext();
        AppConfig.init(this);
        ChannelUtils.initChannel();
        NotificationUtil.createChannels();
        AlbumUtil.init();
        PushServiceFactory.init(this);
    }
}

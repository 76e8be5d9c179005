/*
 * Configures an activity's status bar through ImmersionBar presets. Each method starts a builder
 * with ImmersionBar.with and sets the background color. Some presets also set fitsSystemWindows
 * and the text tone. Nothing takes effect until the final init call.
 */
package com.solmetec.hotcar.util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.solmetec.hotcar.R;

/**
 * 状态栏工具类，封装一些常用的操作，主要用于{@link com.gyf.immersionbar.ImmersionBar}
 */
public class StatusBarUtil {

    /**
     * 以透明色初始化状态栏
     */
    public static void initTransparentStatusBar(Activity activity) {
        // This preset sets neither fitsSystemWindows nor the font tone, so those stay at
        // ImmersionBar's own defaults.
        ImmersionBar.with(activity)
                .statusBarColor(R.color.transparent)
                .init();
    }

    /**
     * 以透明色初始化状态栏，并将状态栏上的字体设置为黑色
     */
    public static void initTransparentDarkFontStatusBar(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 设置以透明色初始化状态栏，避免标题等控件会位于状态栏之下。
     */
    public static void initFitsTransparentDarkStatusBar(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 设置以白色初始化状态栏，避免标题等控件会位于状态栏之下。
     */
    public static void initFitsWhiteDarkStatusBar(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 初始化状态栏，设置状态栏为黑色
     */
    public static void initFitsBlackLightStatusBar(Activity activity) {
        // Light text is requested explicitly so it contrasts with the black bar.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_black)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * ImmersionBar 3.x releases the state held for an activity by itself when the activity is
     * destroyed, so there is nothing left to do here.
     */
    public static void destroyStatusBar(Activity activity) {
    }
}

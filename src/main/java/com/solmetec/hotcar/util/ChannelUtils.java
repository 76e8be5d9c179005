/*
 * Reads the packaging channel that Walle embedded in the APK and maps it to a numeric code and a
 * display name. It stores both in AppConfig's static fields. initChannel must run before
 * isNotTestChannel, because that method only inspects the stored code.
 */
package com.solmetec.hotcar.util;

import com.meituan.android.walle.WalleChannelReader;
import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.config.HotCarApplication;

/**
 * 渠道帮助类
 */

public class ChannelUtils {
    public static void initChannel() {
        // "test" is the fallback channel passed to Walle, and the switch below maps it to code
        // "0".
        String cc = WalleChannelReader.getChannel(HotCarApplication.getAppContext(), "test");

        //配置渠道
        setChannelConfig(cc);
    }

    private static void setChannelConfig(String cc) {
        String tVersion = null;
        String tChannel = null;
        switch (cc) {
            case "test":
                tVersion = "0";
                tChannel = "测试渠道";
                break;
            case "wenView":
                tVersion = "2";
                tChannel = "闻视频";
                break;
            case "xiaomi":
                tVersion = "3";
                tChannel = "小米";
                break;
            case "huawei":
                tVersion = "4";
                tChannel = "华为";
                break;
            case "oppo":
                tVersion = "5";
                tChannel = "OPPO";
                break;
            case "vivo":
                tVersion = "6";
                tChannel = "VIVO";
                break;
            case "lianxiang":
                tVersion = "7";
                tChannel = "联想";
                break;
            case "baidu":
                tVersion = "8";
                tChannel = "百度";
                break;
            case "360":
                tVersion = "9";
                tChannel = "360";
                break;
            case "yingyongbao":
                tVersion = "10";
                tChannel = "应用宝";
                break;
            case "sougou":
                tVersion = "11";
                tChannel = "搜狗";
                break;
            // Any channel name not listed gets the same values as "test", so isNotTestChannel
            // reports false for it.
            default:
                tVersion = "0";
                tChannel = "测试渠道";
                break;
        }

        AppConfig.appVersion = tVersion;
        AppConfig.channel = tChannel;
    }

    /**
     * True for every mapped channel except "test" and unknown names, which both store "0"; e.g.
     * "xiaomi" stores "3" and yields true.
     */
    public static boolean isNotTestChannel() {
        return !"0".equals(AppConfig.appVersion);
    }
}

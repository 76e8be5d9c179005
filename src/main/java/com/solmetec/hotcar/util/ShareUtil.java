/*
 * Shares content to social platforms and runs third-party login and account binding through the
 * UMShareAPI SDK. SINA gets an image-plus-text post and other platforms get a web-link card. In
 * both paths Glide loads the cover first, the share starts from the Glide callback, and
 * ShareReporter records it. For login, the SDK fetches platform user info. ShareAuthListener keeps
 * a fixed set of auth keys, serialises them with Gson and sends them to the server. The Activity
 * that started the request decides whether this logs in or binds an account.
 */
package com.solmetec.hotcar.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.solmetec.hotcar.activity.AccountActivity;
import com.solmetec.hotcar.activity.BindPhoneActivity;
import com.solmetec.hotcar.activity.LoginActivity;
import com.solmetec.hotcar.bean.BindResultBean;
import com.solmetec.hotcar.bean.LoginBean;
import com.solmetec.hotcar.config.HotCarApplication;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.entity.ShareWebEntity;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.HashMap;
import java.util.Map;

public class ShareUtil {
    private static final String TAG = "ShareUtil";

    /**
     * Web-link platforms are checked for an installed client before any loading; SINA runs the
     * same check inside shareImage.
     */
    public static void share(Activity context, SHARE_MEDIA platform, ShareWebEntity shareData) {
        Log.e(TAG, "toShare: " + shareData);

        if (platform == SHARE_MEDIA.SINA) {
            shareImage(context, platform, shareData);
            return;
        }

        if (isInstalled(context, platform)) {
            shareWithCover(context, platform, shareData);
        }
    }

    /**
     * The share starts only from a Glide callback, after the load finishes or fails, so the
     * captured Activity is used later than this call.
     */
    private static void shareWithCover(final Activity context, final SHARE_MEDIA platform, final ShareWebEntity shareData) {
        // Loading with the application context ties the request to the app rather than to the
        // Activity's lifecycle.
        Glide.with(HotCarApplication.getAppContext())
                .load(shareData.getCover())
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        // Only BitmapDrawable covers are shared; any other resource shares nothing.
                        if (resource instanceof BitmapDrawable) {
                            shareBitmap(((BitmapDrawable) resource).getBitmap(), context, platform, shareData);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // No cover: the link is shared without a thumbnail.
                        shareBitmap(null, context, platform, shareData);
                    }
                });
    }

    private static void shareBitmap(Bitmap bitmap, Activity context, SHARE_MEDIA platform, ShareWebEntity shareData) {
        // Appending an empty string turns a null title or description into the text null instead
        // of passing null.
        UMWeb web = new UMWeb(shareData.getUrl());
        web.setTitle(shareData.getTitle() + "");
        if (bitmap != null) {
            web.setThumb(new UMImage(HotCarApplication.getAppContext(), bitmap));  //缩略图
        }
        web.setDescription(shareData.getDesc() + "");//描述

        new ShareAction(context)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new ShareResultListener())
                .share();

        // The report is sent as soon as the share is started, whatever ShareResultListener later
        // hears.
        ShareReporter.reportShare(platform, shareData.getIdForLong());
    }

    private static void shareImage(final Activity context, final SHARE_MEDIA platform, final ShareWebEntity shareData) {
        if (!isInstalled(context, platform)) return;

        Glide.with(HotCarApplication.getAppContext())
                .load(shareData.getCover())
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        // Any other resource type neither shares nor reports, the same as in
                        // shareWithCover.
                        if (resource instanceof BitmapDrawable) {
                            BitmapDrawable drawable = (BitmapDrawable) resource;
                            // The SINA post carries the cover image and the description as text;
                            // the share URL is not used.
                            new ShareAction(context)
                                    .setPlatform(platform)
                                    .withMedia(new UMImage(context, drawable.getBitmap()))
                                    .withText(shareData.getDesc())
                                    .setCallback(new ShareResultListener())
                                    .share();

                            ShareReporter.reportShare(platform, shareData.getIdForLong());
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // No cover: the text is shared alone.
                        new ShareAction(context)
                                .setPlatform(platform)
                                .withText(shareData.getDesc())
                                .setCallback(new ShareResultListener())
                                .share();

                        ShareReporter.reportShare(platform, shareData.getIdForLong());
                    }
                });
    }

    /**
     * 请求授权
     */
    public static void login(Activity context, SHARE_MEDIA platform) {
        // A missing client shows the toast and stops before any SDK request.
        if (!isInstalled(context, platform)) {
            return;
        }

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI shareAPI = UMShareAPI.get(context);
        shareAPI.setShareConfig(config);
        // The result arrives asynchronously in ShareAuthListener, which remembers this Activity to
        // route it.
        shareAPI.getPlatformInfo(context, platform, new ShareAuthListener(context));
    }

    /**
     * 检测是否安装，未安装则提示
     */
    private static boolean isInstalled(Activity context, SHARE_MEDIA platform) {
        // On false a toast names the missing client. QZONE uses QQ's name, WEIXIN_CIRCLE uses
        // WEIXIN's, and any other platform gets a generic word.
        boolean isInstalled = UMShareAPI.get(context).isInstall(context, platform);
        if (!isInstalled) {
            String name;
            switch (platform) {
                case QQ:
                case QZONE:
                    name = "QQ";
                    break;
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    name = "微信";
                    break;
                case SINA:
                    name = "新浪微博";
                    break;
                default:
                    name = "应用";
                    break;
            }
            Toast.makeText(context, name + "未安装", Toast.LENGTH_SHORT).show();
        }
        return isInstalled;
    }

    /**
     * The server type code is 1 for QQ, 2 for WEIXIN and 3 for SINA, and bindAccount must keep the
     * same mapping. Any other platform returns without a request.
     */
    private static void loginWithServer(final Activity activity, String authInfo, SHARE_MEDIA platform) {
        int type;
        switch (platform) {
            case QQ:
                type = 1;
                break;
            case WEIXIN:
                type = 2;
                break;
            case SINA:
                type = 3;
                break;
            default:
                return;
        }

        ApiClient.subscribe(ApiClient.getService().thirdPartyLogin(authInfo, type), new ApiObserver<LoginBean>() {
            @Override
            public void onNext(LoginBean data) {
                // A response that isSuccess rejects is ignored here.
                if (ApiClient.isSuccess(data.getCode(), data.getMsg())) {
                    // A phone-bound account is saved as logged in (ExitEvent tells the screens).
                    // Otherwise the token goes to BindPhoneActivity for binding first.
                    if (data.getData().getSetting().getPhoneBound() == 1) {
                        UserSession.saveLogin(data.getData());
                        EventBusUtil.postExit();
                    } else {
                        BindPhoneActivity.start(activity, data.getData().getToken());
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * type is final because the anonymous observer passes it to AccountActivity after the request
     * completes.
     */
    private static void bindAccount(final Activity activity, String authInfo, SHARE_MEDIA platform) {
        final int type;
        switch (platform) {
            case QQ:
                type = 1;
                break;
            case WEIXIN:
                type = 2;
                break;
            case SINA:
                type = 3;
                break;
            default:
                return;
        }

        ApiClient.subscribe(ApiClient.getService().bindThirdParty(authInfo, type), new ApiObserver<BindResultBean>() {
            @Override
            public void onNext(BindResultBean data) {
                // The cast holds because ShareAuthListener calls this method only for an
                // AccountActivity. updateBindingState receives 1, the type code that was sent and
                // the server's display name.
                if (ApiClient.isSuccess(data.getCode(), data.getMsg())) {
                    ((AccountActivity) activity).updateBindingState(1, type, data.getData().getShowName());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

        });
    }


    /**
     * One instance is made per login call; the Activity's class picks login or binding in
     * onComplete.
     */
    static class ShareAuthListener implements UMAuthListener {
        private static final String TAG = "MyUMAuthListener";
        /**
         * Only these keys are forwarded. Other fields in the SDK map are dropped, and listed keys
         * the map lacks are left out rather than sent as null.
         */
        private static final String[] AUTH_KEYS = new String[]{"uid", "openid", "unionid", "usid", "accessToken", "refreshToken",};
        Activity activity;

        private ShareAuthListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e(TAG, "登录开始: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            String authJson = new Gson().toJson(filterAuthInfo(map));

            // Auth results for any other Activity type are discarded.
            if (activity instanceof LoginActivity) {
                loginWithServer(activity, authJson, share_media);
            } else if (activity instanceof AccountActivity) {
                bindAccount(activity, authJson, share_media);
            }
        }

        /**
         * Example: a map of uid=a, name=b and accessToken=c yields {uid=a, accessToken=c}, which
         * Gson writes as a JSON object.
         */
        private HashMap filterAuthInfo(Map<String, String> map) {
            HashMap result = new HashMap();
            for (String key : AUTH_KEYS) {
                String val = map.get(key);
                if (val != null) {
                    result.put(key, val);
                }
            }
            return result;
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e(TAG, "登录失败: " + throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e(TAG, "登录取消: ");
        }
    }


    /**
     * Shared by every share call; apart from a success toast for SINA, it only logs.
     */
    static class ShareResultListener implements UMShareListener {
        private static final String TAG = "MshareListener";

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e(TAG, "--------- 开始分享 ---------: ");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.SINA) {
                Toast.makeText(HotCarApplication.getAppContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }
            Log.e(TAG, "分享成功: ");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e(TAG, "分享失败: " + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e(TAG, "分享取消: ");
        }

    }
}

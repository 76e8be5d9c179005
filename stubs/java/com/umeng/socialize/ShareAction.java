// Stand-in for Umeng share's ShareAction (com.umeng.umsdk:share-core, not served). share() answers the callback
// with onStart, then onResult (onError when the platform counts as not installed), posted to the main looper.
// The last share is kept so that a test can see what was shared (getLastShare).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static ShareAction lastShare;

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private String text;
    private UMShareListener callback;

    /**
     * The activity is ignored here; the real ShareAction shares through it.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastShare = this;
        final boolean installed = UMShareAPI.isInstalled(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                if (!installed) {
                    callback.onError(platform, new IllegalStateException("platform not installed"));
                } else {
                    callback.onResult(platform);
                }
            }
        });
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getWeb() {
        return web;
    }

    public UMImage getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    // ---- test-only ----

    /** The last ShareAction whose share() ran, or null. */
    public static ShareAction getLastShare() {
        return lastShare;
    }

    static void reset() {
        lastShare = null;
    }
}

/*
 * Reports shares and other interaction events to the backend. reportShare maps a platform value
 * from the Umeng sharing library to a numeric channel code and forwards it to reportInteract.
 * reportInteract posts the code, the interaction type and the object id through ApiClient.
 */
package com.solmetec.hotcar.util;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

public class ShareReporter {
    private static final String interActiveTag = "InterActive";

    /**
     * 友盟分享渠道代码
     */
    public interface ShareMediaCode {
        int MEDIA_NONE = -1;
        int CODE_DEFAULT = 1;
        int CODE_SECOND = 2;
        int MEDIA_WEIXIN = 3;
        int MEDIA_WEIXIN_CIRCLE = 4;
        int MEDIA_QQ = 5;
        int MEDIA_QZONE = 6;
        int MEDIA_SINA = 7;
    }

    public interface InteractType {

        int TYPE_PRIMARY = 1;

        int TYPE_SECONDARY = 2;
    }

    /**
     * 互动
     * @param mediaCode 渠道|类型
     * @param type {@link InteractType}
     * @param objectId 业务对象id
     */
    public static void reportInteract(int mediaCode, int type, Long objectId) {
        // The report is fire-and-forget: success does nothing and failures are only printed, so
        // callers never learn whether it arrived.
        ApiClient.subscribe(ApiClient.getService().postInteract(mediaCode, type, objectId), new ApiObserver<Object>() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public static void reportShare(SHARE_MEDIA shareMedia, long objectId) {
        // Platforms outside the five mapped cases keep MEDIA_NONE (-1) and are still reported with
        // that code.
        int code = ShareMediaCode.MEDIA_NONE;
        switch (shareMedia) {
            case WEIXIN:
                code = ShareMediaCode.MEDIA_WEIXIN;
                break;
            case WEIXIN_CIRCLE:
                code = ShareMediaCode.MEDIA_WEIXIN_CIRCLE;
                break;
            case QZONE:
                code = ShareMediaCode.MEDIA_QZONE;
                break;
            case QQ:
                code = ShareMediaCode.MEDIA_QQ;
                break;
            case SINA:
                code = ShareMediaCode.MEDIA_SINA;
                break;
        }
        // Every share is reported as TYPE_PRIMARY, and the long id is boxed to Long for
        // reportInteract.
        reportInteract(code, InteractType.TYPE_PRIMARY, objectId);
    }
}

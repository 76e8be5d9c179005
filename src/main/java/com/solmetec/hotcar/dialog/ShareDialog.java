/*
 * Bottom sheet of share targets for the page shown in WebActivity. Each platform button asks the
 * page's JavaScript handler getShareData for share data, passing a channel code from toChannelId,
 * and hands the reply to ShareUtil; the link button asks the same handler and copies the returned
 * URL to the clipboard. The dialog dismisses itself on every click, so replies are handled through
 * the captured activity. setShareChannel and getShareChannel keep an int in the arguments under
 * SHARE_INFO_KEY.
 */
package com.solmetec.hotcar.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.entity.ShareWebEntity;
import com.solmetec.hotcar.util.ShareUtil;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ShareDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String SHARE_INFO_KEY = "SHARE_INFO";

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be requested before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_share_sel, container, false);
        bindShareButtons();
        return rootView;
    }

    private void bindShareButtons() {
        findViewInRoot(R.id.iv_wx).setOnClickListener(this);
        findViewInRoot(R.id.iv_wx_circle).setOnClickListener(this);
        findViewInRoot(R.id.iv_qq).setOnClickListener(this);
        findViewInRoot(R.id.iv_qzone).setOnClickListener(this);
        findViewInRoot(R.id.iv_sina).setOnClickListener(this);
        findViewInRoot(R.id.iv_link).setOnClickListener(this);
        findViewInRoot(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * rootView must already be inflated, which holds from onCreateView on.
     */
    protected View findViewInRoot(@IdRes int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wx:
                shareTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_wx_circle:
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_qq:
                shareTo(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_qzone:
                shareTo(SHARE_MEDIA.QZONE);
                break;
            case R.id.iv_sina:
                shareTo(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_link:
                shareLink();
                break;

            default:
                break;
        }
        // Dismisses right after starting a request, whether or not the page has replied; the
        // callbacks use the activity captured before this call.
        dismiss();
    }

    /*
     * 复制链接分享
     * */
    private void shareLink() {
        // The host activity must be WebActivity, or this cast throws.
        final WebActivity webActivity = (WebActivity) getActivity();
        // Asks the page's JS handler for share data; the reply must be a JSONObject. It arrives
        // after this dialog has dismissed itself, so the activity gives the clipboard.
        webActivity.getWebView().callHandler("getShareData", "", new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                ShareWebEntity shareWebEntity = new ShareWebEntity((JSONObject) data);
                ClipboardManager clipboardManager = (ClipboardManager) webActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, shareWebEntity.getUrl()));
                Toast.makeText(webActivity, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected int getShareChannel() {
        if (getArguments() != null) {
            // Yields -1 when there are no arguments or no stored channel.
            return getArguments().getInt(SHARE_INFO_KEY, -1);
        } else {
            return -1;
        }
    }

    /**
     * Replaces any existing arguments and returns this for chaining, so call it before the dialog
     * is shown, e.g. new ShareDialog().setShareChannel(20).
     */
    public BottomSheetDialogFragment setShareChannel(int channelType) {
        Bundle bundle = new Bundle();
        bundle.putInt(SHARE_INFO_KEY, channelType);
        setArguments(bundle);
        return this;
    }

    /**
     * Channel code sent to the page as shareChannel, e.g. WEIXIN gives {"shareChannel":20}; any
     * platform not listed gives -1.
     */
    private Integer toChannelId(SHARE_MEDIA shareMedia) {
        switch (shareMedia) {
            case QQ:
                return 10;
            case QZONE:
                return 11;
            case WEIXIN:
                return 20;
            case WEIXIN_CIRCLE:
                return 21;
            case SINA:
                return 30;
            default:
                return -1;
        }
    }

    private void shareTo(final SHARE_MEDIA shareMedia) {
        final WebActivity webActivity = (WebActivity) getActivity();

        try {
            // put can throw JSONException, which is caught below and shows a failure toast instead
            // of sharing.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("shareChannel", toChannelId(shareMedia));
            // The reply must be a JSONObject, or the cast in the callback throws.
            webActivity.getWebView().callHandler("getShareData", jsonObject, new WVJBWebView.WVJBResponseCallback() {
                @Override
                public void onResult(Object data) {
                    ShareWebEntity shareWebEntity = new ShareWebEntity((JSONObject) data);
                    ShareUtil.share(webActivity, shareMedia, shareWebEntity);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(webActivity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

}

/*
 * Shows placeholder views inside a caller's ViewGroup when a list is empty or a load fails. Each
 * method picks an icon resource and a tip text, builds a fresh EmptyViewHelper.EmptyViewConfig and
 * attaches it to the given container. The chain ends with show for a plain placeholder, or with
 * showClickView or showActionView when a tap should reach a listener. No state is kept between
 * calls, so each call sets up its placeholder from scratch.
 */
package com.solmetec.hotcar.util;

import android.view.View;
import android.view.ViewGroup;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.util.emptyview.EmptyViewHelper;

/***
 * 封装空数据、网络异常时Loading效果变更。
 */
public class EmptyStateUtil {

    /**
     * 网络异常时的loading变更，仅在errorCode为1时显示
     *
     * @param errorCode
     */
    public static void showNetErrorForTap(int errorCode, ViewGroup viewGroup) {
        // Only code 1 produces a view; for any other code the method returns without touching the
        // container.
        switch (errorCode) {
            case 1:
                new EmptyViewHelper.EmptyViewConfig()
                        .setIcon(R.mipmap.ic_net_error)
                        .setTip("网络异常，请点击空白处刷新")
                        .attachTo(viewGroup)
                        .show();
                break;
        }
    }

    /**
     * 网络异常时的loading变更，点击后进行重新加载
     */
    public static void showNetErrorWithRetry(ViewGroup viewGroup, View.OnClickListener clickListener) {
        // The connection check picks the wording: with a connection the failure reads as a server
        // error, without one as a network error with a tap-to-refresh hint. The listener goes to
        // showClickView so a tap can reload.
        String errorMsg = ErrorHandler.isNetworkConnected(viewGroup.getContext()) ? "服务器异常" : "网络异常，请点击空白处刷新";
        new EmptyViewHelper.EmptyViewConfig()
                .setIcon(R.mipmap.ic_net_error)
                .setTip(errorMsg)
                .attachTo(viewGroup)
                .showClickView(clickListener);
    }

    /**
     * 设置异常提示，并且根据类型显示有action的文本
     */
    public static void showErrorWithAction(ViewGroup viewGroup, int actionType, View.OnClickListener clickListener) {
        // The tip is chosen exactly as in the retry variant; actionType and the listener are
        // passed unchanged to showActionView.
        String errorMsg = ErrorHandler.isNetworkConnected(viewGroup.getContext()) ? "服务器异常" : "网络异常，请点击空白处刷新";
        new EmptyViewHelper.EmptyViewConfig()
                .setIcon(R.mipmap.ic_net_error)
                .setTip(errorMsg)
                .attachTo(viewGroup)
                .showActionView(actionType, clickListener);
    }

    /**
     * 空数据时的占位状态，根据不同的位置放置不同的emptyView图标。
     *
     * @param errorCode 1 搜索无结果、2 无内容、3 无关注
     */
    public static void showEmptyState(ViewGroup viewGroup, int errorCode) {
        // These defaults are used when errorCode is not 1, 2 or 3: the icon stays -1 and the tip
        // stays empty, and both are still passed to the config.
        int imgId = -1;
        String title = "";

        switch (errorCode) {
            case 2:
                imgId = R.mipmap.ic_none_content;
                title = "暂无内容";
                break;
            case 1:
                imgId = R.mipmap.ic_none_search;
                title = "对不起，没找到您要的信息\n换个词试试";
                break;
            case 3:
                imgId = R.mipmap.ic_none_fans;
                title = "还没有关注哦";
                break;
        }

        new EmptyViewHelper.EmptyViewConfig()
                .setIcon(imgId)
                .setTip(title)
                .attachTo(viewGroup)
                .show();
    }

    /**
     * @param type 1 无粉丝、2 无关注、3 搜索无结果、其它 无内容
     */
    public static void showEmptyFansState(int type, ViewGroup viewGroup) {
        String title = "";
        // The icon starts as the fans icon, so cases 1 and 2 only set the title. Although default
        // comes first in the switch, it still runs only for values other than 1, 2 and 3; for
        // example, type 0 gets the no-content icon and text.
        int resId = R.mipmap.ic_none_fans;
        switch (type) {
            default:
                title = "暂无内容";
                resId = R.mipmap.ic_none_content;
                break;
            case 1:
                title = "还没有粉丝哦";
                break;
            case 2:
                title = "还没有关注哦";
                break;
            case 3:
                title = "对不起，没找到您要的信息\n换个词试试";
                resId = R.mipmap.ic_none_search;
                break;
        }

        new EmptyViewHelper.EmptyViewConfig()
                .setIcon(resId)
                .setTip(title)
                .attachTo(viewGroup)
                .show();
    }

    /**
     * 空的消息列表
     */
    public static void showEmptyMessages(ViewGroup viewGroup){
        new EmptyViewHelper.EmptyViewConfig()
                .setIcon(R.mipmap.ic_none_message)
                .setTip("暂无消息")
                .attachTo(viewGroup)
                .show();
    }

    /**
     * 空的评论列表
     */
    public static void showEmptyComments(ViewGroup viewGroup){
        new EmptyViewHelper.EmptyViewConfig()
                .setIcon(R.mipmap.ic_none_commend)
                .setTip("还没有评论哦")
                .attachTo(viewGroup)
                .show();
    }
}

/*
 * Stores and reads back the home list, hot-sale and user-list data through ObjectCache, each under
 * its own fixed key, using the application context. Writes skip the block check. Every read
 * returns null while ErrorHandler reports the app blocked, so callers must treat null as "no
 * cache".
 */
package com.solmetec.hotcar.util;

import com.solmetec.hotcar.bean.HomeHotSelBean;
import com.solmetec.hotcar.bean.HomeListBean;
import com.solmetec.hotcar.bean.UserListBean;
import com.solmetec.hotcar.config.HotCarApplication;

/**
 * 首页数据缓存
 */
public class HomeCache {

    private static final String HOME_LIST_KEY = "HOME_LIST";
    private static final String HOT_SEL_KEY = "HOT_SEL";
    private static final String USER_LIST_KEY = "USER_LIST";

    /** 保存首页数据 */
    public static void saveHomeList(HomeListBean.DataBean obj) {
        ObjectCache.getInstance(HotCarApplication.getAppContext()).put(HOME_LIST_KEY, obj);
    }

    /** 保存热销数据 */
    public static void saveHotSel(HomeHotSelBean.DataBean obj) {
        ObjectCache.getInstance(HotCarApplication.getAppContext()).put(HOT_SEL_KEY, obj);
    }

    /** 保存用户列表数据 */
    public static void saveUserList(UserListBean.DataBean obj) {
        ObjectCache.getInstance(HotCarApplication.getAppContext()).put(USER_LIST_KEY, obj);
    }

    /** 获取首页数据 */
    public static HomeListBean.DataBean getHomeList() {
        if(isCacheBlocked()) return null;
        // The stored object is cast back to the type saved under the same key; anything else
        // stored under HOME_LIST_KEY would make this cast throw ClassCastException.
        return (HomeListBean.DataBean)ObjectCache.getInstance(HotCarApplication.getAppContext()).get(HOME_LIST_KEY);
    }
    /** 获取热销数据 */
    public static HomeHotSelBean.DataBean getHotSel() {
        if(isCacheBlocked()) return null;
        return (HomeHotSelBean.DataBean)ObjectCache.getInstance(HotCarApplication.getAppContext()).get(HOT_SEL_KEY);
    }
    /** 获取用户列表缓存数据 */
    public static UserListBean.DataBean getUserList() {
        if(isCacheBlocked()) return null;
        return (UserListBean.DataBean)ObjectCache.getInstance(HotCarApplication.getAppContext()).get(USER_LIST_KEY);
    }

    private static boolean isCacheBlocked() {
        return ErrorHandler.isBlocked(HotCarApplication.getAppContext());
    }
}

/*
 * Holds the list of BannerBean items for the home page's top banner; the constructor stores it and
 * getBanner returns that same list.
 */
package com.solmetec.hotcar.entity;

import com.solmetec.hotcar.bean.BannerBean;

import java.util.List;

/**
 * 首页数据展示
 */
public class BannerEntity {

    private List<BannerBean> banner;

    // 首页顶部banner
    public BannerEntity(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }
}

/*
 * Holds the brand entries from HomeListBean's auto-show data, for the home page's scrolling brand
 * logo row; the constructor stores the list and the getter returns it.
 */
package com.solmetec.hotcar.entity.homepage;

import com.solmetec.hotcar.bean.HomeListBean;

import java.util.List;

/**
 * 首页车展logo 滑动展示
 */
public class HomeListBrandEntity {

    private List<HomeListBean.DataBean.AutoShowBean.BrandBean> brandBeans;

    public HomeListBrandEntity(List<HomeListBean.DataBean.AutoShowBean.BrandBean> brandBeans) {
        this.brandBeans = brandBeans;
    }

    public List<HomeListBean.DataBean.AutoShowBean.BrandBean> getBrandBeans() {
        return brandBeans;
    }
}

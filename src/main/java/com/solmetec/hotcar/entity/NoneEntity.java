/*
 * Carries the page type number for an empty-content page, fixed at construction.
 */
package com.solmetec.hotcar.entity;

/**
 * 无内容空页面显示
 */
public class NoneEntity {

    private int pageType;

    public NoneEntity(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }
}

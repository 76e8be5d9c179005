/*
 * Holds one home page auto-show label text, set once at construction.
 */
package com.solmetec.hotcar.entity.homepage;

/**
 * 首页车展标签展示类
 */
public class HomeListLabelEntity {

    private String label;

    public HomeListLabelEntity(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}

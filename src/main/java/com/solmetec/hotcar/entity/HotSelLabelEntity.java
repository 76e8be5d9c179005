/*
 * Holds one label string, set at construction and read back through getLabelStr.
 */
package com.solmetec.hotcar.entity;

/**
 * 热门车系标签展示tag
 */
public class HotSelLabelEntity {

    private String labelStr;

    public HotSelLabelEntity(String labelStr) {
        this.labelStr = labelStr;
    }

    public String getLabelStr() {
        return labelStr;
    }
}

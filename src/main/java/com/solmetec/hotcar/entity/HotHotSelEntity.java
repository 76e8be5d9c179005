/*
 * Wraps a list of HotCarSerEntity items used as hot labels; the constructor stores it and
 * getHotLabel returns it.
 */
package com.solmetec.hotcar.entity;

import java.util.List;

/**
 * 热门车系展示tag
 */
public class HotHotSelEntity {

    private List<HotCarSerEntity> hotLabel;

    public HotHotSelEntity(List<HotCarSerEntity> hotLabel) {
        this.hotLabel = hotLabel;
    }

    public List<HotCarSerEntity> getHotLabel() {
        return hotLabel;
    }
}

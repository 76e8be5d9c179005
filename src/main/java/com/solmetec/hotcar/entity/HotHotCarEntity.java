/*
 * Wraps a list of HotCarSerEntity car series; the constructor stores it and getCarSeries returns
 * that same reference.
 */
package com.solmetec.hotcar.entity;

import java.util.List;

/**
 * 爆款车型
 */
public class HotHotCarEntity {

    private List<HotCarSerEntity> carSeries;

    public HotHotCarEntity(List<HotCarSerEntity> carSeries) {
        this.carSeries = carSeries;
    }

    public List<HotCarSerEntity> getCarSeries() {
        return carSeries;
    }
}

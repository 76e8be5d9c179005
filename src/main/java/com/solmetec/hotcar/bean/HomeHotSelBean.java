/*
 * Holds the getHotSel answer: three lists for the hot labels, hot car series and popular brands,
 * all sharing the HotCarSerEntity type.
 */
package com.solmetec.hotcar.bean;

import com.solmetec.hotcar.entity.HotCarSerEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getHotSel: 热选 labels, 热车 and 热门品牌库.
 */
public class HomeHotSelBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so the whole hot-select data can be put into an Intent or Bundle.
     */
    public static class DataBean implements Serializable {
        private List<HotCarSerEntity> hotLabel;
        private List<HotCarSerEntity> carSeries;
        private List<HotCarSerEntity> carBrand;

        public List<HotCarSerEntity> getHotLabel() {
            return hotLabel;
        }

        public List<HotCarSerEntity> getCarSeries() {
            return carSeries;
        }

        public List<HotCarSerEntity> getCarBrand() {
            return carBrand;
        }
    }
}

/*
 * Holds a province name in value and its list of cities, where each city carries only its own name
 * in value. Both types have getters and no setters.
 */
package com.solmetec.hotcar.entity;

import java.util.List;

/**
 * 省份及其城市 (assets/city.json), shown by CitySelectActivity.
 */
public class CityEntity {

    private String value;
    private List<ItemsBean> items;

    public String getValue() {
        return value;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}

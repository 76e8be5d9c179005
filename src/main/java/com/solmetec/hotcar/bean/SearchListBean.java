/*
 * Holds the search-page answer: a status code, a message and a DataBean with three lists (recent
 * searches, hot labels and car series) that all share the HotCarSerEntity element type.
 */
package com.solmetec.hotcar.bean;

import com.solmetec.hotcar.entity.HotCarSerEntity;

import java.util.List;

/**
 * Answer of getSearchList: the user's recent searches, the 热门 labels and the 热车 series.
 */
public class SearchListBean {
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

    public static class DataBean {
        /**
         * Each of the three lists stays null if never set, so check before iterating.
         */
        private List<HotCarSerEntity> recentSearch;
        private List<HotCarSerEntity> hotLabel;
        private List<HotCarSerEntity> carSeries;

        public List<HotCarSerEntity> getRecentSearch() {
            return recentSearch;
        }

        public List<HotCarSerEntity> getHotLabel() {
            return hotLabel;
        }

        public List<HotCarSerEntity> getCarSeries() {
            return carSeries;
        }
    }
}

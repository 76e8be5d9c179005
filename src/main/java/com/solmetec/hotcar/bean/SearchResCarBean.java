/*
 * Holds one page of car search results: a status code and message around a DataBean that exposes
 * its HotCarEntity list and page numbers through PageResult.
 */
package com.solmetec.hotcar.bean;

import com.solmetec.hotcar.entity.HotCarEntity;
import com.solmetec.hotcar.paging.PageResult;

import java.util.List;

/**
 * Answer of getSearchCars: one page of cars.
 */
public class SearchResCarBean {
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

    public static class DataBean implements PageResult {
        private List<HotCarEntity> list;
        /**
         * currentPage and totalPage are primitives, so when absent both read 0.
         */
        private int currentPage;
        private int totalPage;

        @Override
        public List<HotCarEntity> getList() {
            return list;
        }

        @Override
        public int getCurrentPage() {
            return currentPage;
        }

        @Override
        public int getTotalPage() {
            return totalPage;
        }
    }
}

/*
 * Holds the suggestion answer: a status code, a message and a DataBean list of ListBean items,
 * each carrying one suggestion text in content.
 */
package com.solmetec.hotcar.bean;

import java.util.List;

/**
 * Answer of getSearchAuto: the suggestions for the typed text.
 */
public class SearchAutoBean {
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
         * list stays null if it was never set, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}

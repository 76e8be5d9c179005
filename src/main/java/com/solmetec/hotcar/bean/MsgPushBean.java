/*
 * Models one page of sent pushes: a status code and message around a DataBean that exposes its
 * ListBean items and page numbers through PageResult. Each item has a title, an optional cover, a
 * push time, and an open type with its URL.
 */
package com.solmetec.hotcar.bean;

import com.solmetec.hotcar.paging.PageResult;

import java.util.List;

/**
 * Answer of getMsgPush: one page of the pushes sent so far.
 */
public class MsgPushBean {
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
        private List<ListBean> list;
        private int currentPage;
        private int totalPage;

        @Override
        public List<ListBean> getList() {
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

        public static class ListBean {
            private String title;
            // "" when the push has no image
            private String cover;
            /**
             * pushTime is a boxed Long with no unit stated, and it is null when absent.
             */
            private Long pushTime;
            // 3 = open openUrl
            private Integer openType;
            private String openUrl;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public Long getPushTime() {
                return pushTime;
            }

            /**
             * Returns the boxed value as is; a caller comparing it with an int such as 3 unboxes
             * it and throws NullPointerException when the push had no openType.
             */
            public Integer getOpenType() {
                return openType;
            }

            public String getOpenUrl() {
                return openUrl;
            }
        }
    }
}

/*
 * Holds the home-tab answer: a status code and message wrapping a DataBean with two lists, the 首页
 * feed tabs and the 热议 tabs with their tip rows. Only getters are declared, so values can be read
 * but not changed through this API. DataBean and its two element classes are Serializable, but the
 * outer wrapper is not, so only the data part can go through Java serialization.
 */
package com.solmetec.hotcar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getIndexTab: the tabs of 首页 (index) and 热议 (hotTalk).
 */
public class IndexTabBean {
    /**
     * Primitive, so it reads 0 when the answer carried no code.
     */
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
     * Serializing this object writes its whole graph, so it works only because both list element
     * types below are Serializable as well; an element class without it would make writing fail
     * with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private List<IndexBean> index;
        private List<HotTalkBean> hotTalk;

        public List<IndexBean> getIndex() {
            return index;
        }

        public List<HotTalkBean> getHotTalk() {
            return hotTalk;
        }

        /** One 首页 tab: a feed of that pageType and id. */
        public static class IndexBean implements Serializable {
            private String id;
            private int pageType;
            private String content;

            public String getId() {
                return id;
            }

            public int getPageType() {
                return pageType;
            }

            public String getContent() {
                return content;
            }
        }

        /** One 热议 tab (tabType 1 experts, 2 brands, 3 cars, 4 users) and its tip row. */
        public static class HotTalkBean implements Serializable {
            private int tabType;
            private String text;
            private String title;
            private String desc;

            public int getTabType() {
                return tabType;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}

/*
 * Holds the bindThirdParty answer: a result code and message and, in data, the name the newly
 * bound account shows.
 */
package com.solmetec.hotcar.bean;

/**
 * Answer of bindThirdParty: the name the bound account shows.
 */
public class BindResultBean {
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
        private String showName;

        public String getShowName() {
            return showName;
        }
    }
}

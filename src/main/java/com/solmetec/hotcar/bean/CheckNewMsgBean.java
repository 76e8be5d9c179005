package com.solmetec.hotcar.bean;

import java.io.Serializable;

/**
 * Answer of checkNewMsg: whether unread messages wait for the user.
 */
public class CheckNewMsgBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /** 1 = there are new messages. */
        private int hasNew;

        public int getHasNew() {
            return hasNew;
        }
    }
}

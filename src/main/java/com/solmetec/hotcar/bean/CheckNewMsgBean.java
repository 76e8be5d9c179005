package com.solmetec.hotcar.bean;

/**
 * Answer of checkNewMsg: whether unread messages wait for the user.
 */
public class CheckNewMsgBean {
    /**
     * Only data has a getter; code and msg are read by nothing here.
     */
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 1 = there are new messages. */
        private int hasNew;

        /**
         * Any value other than 1 means nothing new.
         */
        public int getHasNew() {
            return hasNew;
        }
    }
}

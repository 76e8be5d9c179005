package com.solmetec.hotcar.bean;

/**
 * Answer of getMessageCount: how many comments and likes the user has received.
 */
public class MsgCountBean {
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
         * Both counts are ints, so an absent count reads 0, the same as a real zero.
         */
        private int commentCount;
        private int likeCount;

        public int getCommentCount() {
            return commentCount;
        }

        public int getLikeCount() {
            return likeCount;
        }
    }
}

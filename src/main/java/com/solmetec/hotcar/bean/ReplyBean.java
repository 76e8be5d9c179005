package com.solmetec.hotcar.bean;

/**
 * Answer of getReplies: one comment with all of its replies.
 */
public class ReplyBean {
    private int code;
    private String msg;
    /**
     * data is a single comment item of CommentBean's list type, not a page, so no PageResult
     * applies.
     */
    private CommentBean.DataBean.ListBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CommentBean.DataBean.ListBean getData() {
        return data;
    }
}

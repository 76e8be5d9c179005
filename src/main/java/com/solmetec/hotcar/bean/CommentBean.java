/*
 * Holds one page of comments from getComments. DataBean implements PageResult, so paging code can
 * read the list together with the current and total page numbers. Each entry pairs a comment with
 * its replies, both typed as ReplyListEntity.
 */
package com.solmetec.hotcar.bean;

import com.solmetec.hotcar.entity.ReplyListEntity;
import com.solmetec.hotcar.paging.PageResult;

import java.util.List;

/**
 * Answer of getComments: one page of a content's comments, each with its latest replies (at most two).
 */
public class CommentBean {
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
     * The three overridden getters are what PageResult needs; list holds this page's entries only.
     */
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

        /**
         * One comment with its replies, kept apart from the comment itself.
         */
        public static class ListBean {
            private ReplyListEntity comment;
            // null when the comment has no replies
            private List<ReplyListEntity> replyList;

            public ReplyListEntity getComment() {
                return comment;
            }

            public List<ReplyListEntity> getReplyList() {
                return replyList;
            }
        }
    }
}

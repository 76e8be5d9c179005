/*
 * Models one page of interaction messages: a status code and message wrap a DataBean that holds
 * the page's ListBean entries plus its current and total page numbers, which it exposes through
 * PageResult. Each ListBean names the other user, what they did and when, the two comment texts,
 * the comment id, and a ContentBean describing the content the comment sits under. No setters are
 * declared, so every field is read-only through this API.
 */
package com.solmetec.hotcar.bean;

import com.solmetec.hotcar.paging.PageResult;

import java.util.List;

/**
 * Answer of getMessages: one page of interaction messages (someone replied to or liked my comment).
 */
public class MessageBean {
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
     * Implementing PageResult lets any code that takes a PageResult read list, currentPage and
     * totalPage without knowing this type.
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

        public static class ListBean {
            private Long userId;
            private String avatar;
            private String userName;
            // e.g. 回复了你的评论 / 赞了你的评论
            private String operateName;
            /**
             * operateTime is a boxed Long with no unit given here; it is null when absent, so
             * unbox it only after a null check.
             */
            private Long operateTime;
            // 他的评论，"" when none
            private String hisComment;
            // 我的评论，"" when none
            private String myComment;
            /**
             * commentId and userId are boxed and can be null; content can be null too, in which
             * case getContent().getTitle() throws NullPointerException.
             */
            private Long commentId;
            private ContentBean content;

            public Long getUserId() {
                return userId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUserName() {
                return userName;
            }

            public String getOperateName() {
                return operateName;
            }

            public Long getOperateTime() {
                return operateTime;
            }

            public String getHisComment() {
                return hisComment;
            }

            public String getMyComment() {
                return myComment;
            }

            public Long getCommentId() {
                return commentId;
            }

            public ContentBean getContent() {
                return content;
            }

            /** The content the comment belongs to. */
            public static class ContentBean {
                private Long id;
                private String title;
                private String preview;
                private String url;
                /**
                 * duration is kept as a string, not a number, so nothing here does arithmetic on
                 * it.
                 */
                private String duration;

                public Long getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPreview() {
                    return preview;
                }

                public String getUrl() {
                    return url;
                }

                public String getDuration() {
                    return duration;
                }
            }
        }
    }
}

package com.solmetec.hotcar.entity;

/**
 * 评论或回复：a comment, or a reply to a comment or to another reply (then replyUser is who is answered).
 */
public class ReplyListEntity {
    /**
     * Boxed ids, so a row without an id reads null rather than 0.
     */
    private Long id;
    private UserBeanX user;
    // null for a comment
    private UserBeanX replyUser;
    private Long createTime;
    private String content;
    private int likeCount;
    // 1 = liked by the logged-in user
    private int liked;
    private int replyCount;
    // 1 = the long text is shown expanded; kept here so it survives view recycling
    private int expend;

    public Long getId() {
        return id;
    }

    public UserBeanX getUser() {
        return user;
    }

    public UserBeanX getReplyUser() {
        return replyUser;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLiked() {
        return liked;
    }

    /**
     * Change it together with likeCount so the row's count and state agree.
     */
    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getExpend() {
        return expend;
    }

    public void setExpend(int expend) {
        this.expend = expend;
    }

    /**
     * The author of a comment or reply; replyUser uses the same shape for the person answered.
     */
    public static class UserBeanX {
        private Long userId;
        private String userName;
        private String avatar;
        // 1 = VIP
        private int vipFlag;

        public Long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getVipFlag() {
            return vipFlag;
        }
    }
}

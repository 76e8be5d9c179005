/*
 * Holds one page of users or brands: a status code and message around a DataBean that exposes its
 * ListBean items and page numbers through PageResult. Each ListBean carries identity, VIP flag,
 * user type, certification, introduction and a follow status. DataBean and ListBean are
 * Serializable, so a whole page can be written out with Java serialization, while the outer
 * wrapper is not.
 */
package com.solmetec.hotcar.bean;

import com.solmetec.hotcar.paging.PageResult;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getUserList: one page of users or brands (page 1 of the experts is cached).
 */
public class UserListBean {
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

    public static class DataBean implements PageResult, Serializable {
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

        /** One user or brand (userType 1 专家, 2 用户, 3 品牌). */
        public static class ListBean implements Serializable {
            /**
             * userId is boxed, so it can be null when absent.
             */
            private Long userId;
            private String userName;
            private String avatar;
            private int vipFlag;
            private int userType;
            private String certification;
            private String introduction;
            // 0 未关注，1 已关注
            private int attentStatus;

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

            public int getUserType() {
                return userType;
            }

            public String getCertification() {
                return certification;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getAttentStatus() {
                return attentStatus;
            }

            /**
             * This is the only setter in this file, so attentStatus is the one field that can
             * change after the object is built. Because the class is Serializable, a changed value
             * is kept in any copy written afterwards.
             */
            public void setAttentStatus(int attentStatus) {
                this.attentStatus = attentStatus;
            }
        }
    }
}

package com.solmetec.hotcar.bean;

import java.util.List;

/**
 * Answer of getPersonDetail: another user's (or brand's) header, whether the logged-in user follows
 * them, and their hot cars.
 */
public class PersonDetailBean {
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
         * Uses PersonBean's nested types, so edits to UserBean or HotCarBean change this answer as
         * well.
         */
        private PersonBean.DataBean.UserBean user;
        // 0 未关注，1 已关注
        private int attentStatus;
        private List<PersonBean.DataBean.HotCarBean> hotCar;

        public PersonBean.DataBean.UserBean getUser() {
            return user;
        }

        public int getAttentStatus() {
            // An int, so an absent status reads 0, which means 未关注.
            return attentStatus;
        }

        public List<PersonBean.DataBean.HotCarBean> getHotCar() {
            return hotCar;
        }
    }
}

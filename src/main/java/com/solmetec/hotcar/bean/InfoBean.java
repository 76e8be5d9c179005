/*
 * Carries the profile answer: a status code, a message and a DataBean with the user's name,
 * avatar, signature, sex, birthday and region, all read-only through getters.
 */
package com.solmetec.hotcar.bean;

/**
 * Answer of getInfo and uploadAvatar: the logged-in user's editable profile.
 */
public class InfoBean {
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
        private String userName;
        private String avatar;
        private String sign;
        /**
         * sex is a primitive int, so an absent value reads as 0 and can't be told apart from a
         * sent 0; birthday stays a plain string and is not parsed here.
         */
        private int sex;
        private String birthday;
        private String region;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSign() {
            return sign;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getRegion() {
            return region;
        }
    }
}

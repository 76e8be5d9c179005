/*
 * Wraps the login answer: a status code, a message and a DataBean with the session token, the
 * user's id, name and avatar, and a nested SettingBean with the phone-binding flag.
 */
package com.solmetec.hotcar.bean;

/**
 * Answer of login / thirdPartyLogin / bindPhone: the session token and the user it belongs to.
 */
public class LoginBean {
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
        private String token;
        /**
         * A boxed Long, so it is null when absent, and unboxing it to long in that case throws
         * NullPointerException.
         */
        private Long userId;
        private String userName;
        private String avatar;
        private SettingBean setting;

        public String getToken() {
            return token;
        }

        public Long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public SettingBean getSetting() {
            return setting;
        }

        /**
         * setting is an object field and stays null if never set, so check getSetting() before
         * calling getPhoneBound().
         */
        public static class SettingBean {
            /** 1 = a phone number is bound to the account. */
            private int phoneBound;

            public int getPhoneBound() {
                return phoneBound;
            }
        }
    }
}

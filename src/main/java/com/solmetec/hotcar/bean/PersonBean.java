/*
 * Holds the profile-header answer: a status code, a message and a DataBean whose UserBean carries
 * the avatar, VIP flag, name, fan and follow counts, certification, user type and introduction.
 * DataBean also nests HotCarBean (id, name, image), which PersonDetailBean reuses together with
 * UserBean.
 */
package com.solmetec.hotcar.bean;

/**
 * Answer of getPersonInfo: the logged-in user's profile header.
 */
public class PersonBean {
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
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String avatar;
            private int vipFlag;
            private String userName;
            /**
             * fans and attention are primitive ints, so a missing count reads as 0, the same as a
             * real zero.
             */
            private int fans;
            private int attention;
            private String certification;
            private int userType;
            private String introduction;

            public String getAvatar() {
                return avatar;
            }

            public int getVipFlag() {
                return vipFlag;
            }

            public String getUserName() {
                return userName;
            }

            public int getFans() {
                return fans;
            }

            public int getAttention() {
                return attention;
            }

            public String getCertification() {
                return certification;
            }

            public int getUserType() {
                return userType;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        public static class HotCarBean {
            /**
             * id is a boxed Long and can be null when absent.
             */
            private Long id;
            private String name;
            private String image;

            public Long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}

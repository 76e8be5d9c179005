/*
 * Holds the getAccount answer: a code and message plus a list of binding entries, one per account
 * type. The setters on each entry let a caller change the phone number, shown name and binding
 * state locally, while type can only be read.
 */
package com.solmetec.hotcar.bean;

import java.util.List;

/**
 * Answer of getAccount: the phone number and the third-party accounts with their binding state.
 */
public class AccountBean {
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
         * Entries are told apart by their type field, not by their position in the list.
         */
        private List<BindingInfoBean> bindingInfo;

        public List<BindingInfoBean> getBindingInfo() {
            return bindingInfo;
        }

        public static class BindingInfoBean {
            /** -1 phone, 1 QQ, 2 WeChat, 3 Weibo. */
            private int type;
            private String phoneNum;
            private String showName;
            /** 0 = not bound. */
            private int bindingState;

            public int getType() {
                return type;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public int getBindingState() {
                return bindingState;
            }

            /**
             * Lets a caller mark an entry bound or unbound locally; 0 means unbound.
             */
            public void setBindingState(int bindingState) {
                this.bindingState = bindingState;
            }
        }
    }
}

/*
 * Holds the getCarDetail answer: a code and message around one car's name, image and price, with
 * price kept as a string.
 */
package com.solmetec.hotcar.bean;

/**
 * Answer of getCarDetail: one car.
 */
public class CarDetailBean {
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
        private String name;
        private String image;
        private String price;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }
    }
}

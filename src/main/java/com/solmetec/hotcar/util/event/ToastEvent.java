/*
 * Pairs a numeric code with a message for subscribers and is created by EventBusUtil.postToast.
 * Both fields stay changeable through setters even after the event has been posted.
 */
package com.solmetec.hotcar.util.event;

public class ToastEvent {

    private int code;
    private String message;

    public ToastEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package com.solmetec.hotcar.bean;

/**
 * Answer of a write call that carries no data: only the state code and its message.
 */
public class NorStateBean {
    /**
     * There is no data field, so callers get only code and msg.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

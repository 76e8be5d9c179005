package com.solmetec.hotcar.server;

/** A failure answer of the stand-in server: {"code": code, "msg": msg}. */
public final class ApiError extends Exception {
    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}

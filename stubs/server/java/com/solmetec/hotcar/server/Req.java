package com.solmetec.hotcar.server;

import java.util.Map;

/** One call to the stand-in server: its parameters (query and form) and the caller's login. */
public final class Req {
    private final StubServer server;
    private final Map<String, String> params;
    private final String token;

    Req(StubServer server, Map<String, String> params, String token) {
        this.server = server;
        this.params = params;
        this.token = token;
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    public long longParam(String name, long def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : Long.parseLong(v);
    }

    /** The logged-in user, or null. */
    public Long userId() {
        return server.userOf(token);
    }

    public long requireUser() throws ApiError {
        Long id = userId();
        if (id == null) {
            throw new ApiError(401, "请先登录");
        }
        return id;
    }
}

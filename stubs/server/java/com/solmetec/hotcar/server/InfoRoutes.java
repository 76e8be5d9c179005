package com.solmetec.hotcar.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** 个人资料: the logged-in user's editable fields (shared "users" collection) and the avatar upload. */
final class InfoRoutes {

    /** The fields updateInfo may change. */
    private static final List<String> FIELDS = Arrays.asList("userName", "sign", "sex", "birthday", "region");

    static void register(StubServer s) {
        s.get("api/info/get", req -> info(s.find("users", req.requireUser())));

        s.post("api/info/update", req -> {
            JsonObject user = s.find("users", req.requireUser());
            String key = req.param("key");
            String value = req.param("value");
            if (!FIELDS.contains(key) || value == null) {
                throw new ApiError(400, "参数错误");
            }
            if (value.trim().isEmpty() && (key.equals("userName") || key.equals("sign"))) {
                throw new ApiError(400, "内容不能为空");
            }
            if (key.equals("sex")) {
                user.addProperty(key, Integer.parseInt(value));
            } else {
                user.addProperty(key, value.trim());
            }
            return null;
        });

        // The image comes as Base64 JPEG; the avatar is a new url of this server that serves it.
        s.post("api/info/avatar", req -> {
            long userId = req.requireUser();
            JsonObject user = s.find("users", userId);
            String image = req.param("image");
            byte[] bytes = image == null ? new byte[0] : Base64.getMimeDecoder().decode(image);
            if (bytes.length < 2 || (bytes[0] & 0xff) != 0xFF || (bytes[1] & 0xff) != 0xD8) {
                throw new ApiError(400, "图片格式错误");
            }
            String path = "img/avatar" + userId + "_" + System.nanoTime() + ".jpg";
            s.jpeg(path, bytes);
            user.addProperty("avatar", s.url(path));
            return info(user);
        });
    }

    private static JsonObject info(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"userName", "avatar", "sign", "sex", "birthday", "region"}) {
            data.add(key, user.get(key));
        }
        return data;
    }
}

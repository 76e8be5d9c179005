package com.solmetec.hotcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Random;

/**
 * 登录 / 我的 / 账号管理. Verification codes: sendCode makes a 6-digit code for the phone, keeps it in
 * db "codes" (phone → code) until it is used, and prints it on the server's console, standing in for
 * the SMS; tests read it from server.db. Third-party accounts are db "accounts" [{userId, type, uid,
 * showName}], type 1 QQ, 2 WeChat, 3 Weibo.
 */
final class ProfileRoutes {

    private static final String[] PLATFORMS = {"", "QQ", "微信", "微博"};
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // 意见反馈 (the menu row opens it in WebActivity).
        s.html("page/feedback", "意见反馈", "<h3>意见反馈</h3><p>使用中遇到问题或有建议，欢迎告诉我们。</p>");

        s.post("api/profile/sendCode", req -> {
            String phone = phone(req);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes(s).addProperty(phone, code);
            System.out.println("[sms] " + phone + " 验证码 " + code);
            return null;
        });

        s.post("api/profile/login", req -> {
            String phone = phone(req);
            checkCode(s, phone, req.param("code"));
            JsonObject user = userByPhone(s, phone);
            if (user == null) {
                user = newUser(s, "用户");
                user.addProperty("phone", phone);
            }
            return login(s, user);
        });

        // A new third-party account gets a new user without a phone; the app then asks for one (bindPhone).
        s.post("api/profile/thirdPartyLogin", req -> {
            int type = type(req);
            String uid = uid(req);
            JsonObject account = account(s, type, uid);
            if (account == null) {
                JsonObject user = newUser(s, PLATFORMS[type] + "用户");
                account = addAccount(s, user.get("id").getAsLong(), type, uid, user.get("userName").getAsString());
            }
            return login(s, s.find("users", account.get("userId").getAsLong()));
        });

        // The token of thirdPartyLogin comes as a parameter: the app has not saved it yet. A phone that
        // already has a user takes the third-party accounts over to that user.
        s.post("api/profile/bindPhone", req -> {
            Long userId = s.userOf(req.param("token"));
            if (userId == null) {
                throw new ApiError(401, "请先登录");
            }
            String phone = phone(req);
            checkCode(s, phone, req.param("code"));
            JsonObject user = userByPhone(s, phone);
            if (user == null) {
                user = s.find("users", userId);
                user.addProperty("phone", phone);
            } else {
                for (JsonElement e : s.list("accounts")) {
                    if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                        e.getAsJsonObject().addProperty("userId", user.get("id").getAsLong());
                    }
                }
            }
            return login(s, user);
        });

        s.post("api/profile/bindThirdParty", req -> {
            long userId = req.requireUser();
            int type = type(req);
            String uid = uid(req);
            if (account(s, type, uid) != null) {
                throw new ApiError(400, "该" + PLATFORMS[type] + "已绑定其他账号");
            }
            if (accountOf(s, userId, type) != null) {
                throw new ApiError(400, "已绑定" + PLATFORMS[type]);
            }
            addAccount(s, userId, type, uid, "已绑定");
            JsonObject data = new JsonObject();
            data.addProperty("showName", "已绑定");
            return data;
        });

        s.get("api/profile/getPersonInfo", req -> {
            JsonObject user = s.find("users", req.requireUser());
            JsonObject info = new JsonObject();
            info.add("avatar", user.get("avatar"));
            info.add("vipFlag", user.get("vipFlag"));
            info.add("userName", user.get("userName"));
            info.add("fans", user.get("fansCount"));
            info.add("attention", user.get("followCount"));
            info.add("certification", user.get("tag"));
            info.add("userType", user.get("userType"));
            info.add("introduction", user.get("sign"));
            JsonObject data = new JsonObject();
            data.add("user", info);
            return data;
        });

        // 1 while unread messages wait for the user (the red dot on 消息通知).
        s.get("api/profile/checkNewMsg", req -> {
            int hasNew = 0;
            for (JsonObject m : MessageRoutes.received(s, req.requireUser())) {
                if (!m.has("read")) {
                    hasNew = 1;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("hasNew", hasNew);
            return data;
        });

        // Phone first, then QQ, WeChat, Weibo; bindingState 0 = not bound.
        s.get("api/profile/getAccount", req -> {
            long userId = req.requireUser();
            JsonObject user = s.find("users", userId);
            JsonArray list = new JsonArray();
            JsonObject phone = new JsonObject();
            phone.addProperty("type", -1);
            phone.add("phoneNum", user.get("phone"));
            phone.addProperty("showName", "更换手机号");
            phone.addProperty("bindingState", 1);
            list.add(phone);
            for (int type = 1; type <= 3; type++) {
                JsonObject info = new JsonObject();
                info.addProperty("type", type);
                info.addProperty("showName", "未绑定");
                info.addProperty("bindingState", 0);
                JsonObject a = accountOf(s, userId, type);
                if (a != null) {
                    info.add("showName", a.get("showName"));
                    info.addProperty("bindingState", 1);
                }
                list.add(info);
            }
            JsonObject data = new JsonObject();
            data.add("bindingInfo", list);
            return data;
        });

        s.post("api/profile/changePhone", req -> {
            JsonObject user = s.find("users", req.requireUser());
            String phone = phone(req);
            checkCode(s, phone, req.param("code"));
            if (userByPhone(s, phone) != null) {
                throw new ApiError(400, "该手机号已被使用");
            }
            user.addProperty("phone", phone);
            return null;
        });
    }

    private static String phone(Req req) throws ApiError {
        String phone = req.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(400, "请输入正确的手机号");
        }
        return phone;
    }

    private static JsonObject codes(StubServer s) {
        return s.db.getAsJsonObject("codes");
    }

    /** A code is good once. */
    private static void checkCode(StubServer s, String phone, String code) throws ApiError {
        JsonElement sent = codes(s).get(phone);
        if (code == null || sent == null || !sent.getAsString().equals(code)) {
            throw new ApiError(400, "验证码错误");
        }
        codes(s).remove(phone);
    }

    private static int type(Req req) throws ApiError {
        int type = req.intParam("type", 0);
        if (type < 1 || type > 3) {
            throw new ApiError(400, "不支持的登录方式");
        }
        return type;
    }

    /** The platform's user id out of the sign-in's json. */
    private static String uid(Req req) throws ApiError {
        JsonElement uid = JsonParser.parseString(req.param("authInfo")).getAsJsonObject().get("uid");
        if (uid == null) {
            throw new ApiError(400, "授权失败");
        }
        return uid.getAsString();
    }

    private static JsonObject account(StubServer s, int type, String uid) {
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("type").getAsInt() == type && a.get("uid").getAsString().equals(uid)) {
                return a;
            }
        }
        return null;
    }

    /** The user's account of that type, or null. */
    private static JsonObject accountOf(StubServer s, long userId, int type) {
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsLong() == userId && a.get("type").getAsInt() == type) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject addAccount(StubServer s, long userId, int type, String uid, String showName) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("type", type);
        a.addProperty("uid", uid);
        a.addProperty("showName", showName);
        s.list("accounts").add(a);
        return a;
    }

    private static JsonObject userByPhone(StubServer s, String phone) {
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("phone") && phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        return null;
    }

    /** A new user named prefix + its id, without phone or avatar. */
    private static JsonObject newUser(StubServer s, String prefix) {
        long id = s.nextId("users");
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("userName", prefix + id);
        u.addProperty("avatar", "");
        u.addProperty("vipFlag", 0);
        u.addProperty("userType", 2);
        u.addProperty("tag", "");
        u.addProperty("sign", "");
        u.addProperty("fansCount", 0);
        u.addProperty("followCount", 0);
        u.addProperty("phone", "");
        u.addProperty("sex", 0);
        u.addProperty("birthday", "");
        u.addProperty("region", "");
        u.add("follows", new JsonArray());
        s.list("users").add(u);
        return u;
    }

    /** LoginBean's data: a new token for the user. */
    private static JsonObject login(StubServer s, JsonObject user) {
        long id = user.get("id").getAsLong();
        JsonObject setting = new JsonObject();
        setting.addProperty("phoneBound", user.get("phone").getAsString().isEmpty() ? 0 : 1);
        JsonObject data = new JsonObject();
        data.addProperty("token", s.issueToken(id));
        data.addProperty("userId", id);
        data.add("userName", user.get("userName"));
        data.add("avatar", user.get("avatar"));
        data.add("setting", setting);
        return data;
    }
}

package com.solmetec.hotcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 热议: user and brand lists (users; users[].follows holds whom a user follows, fansCount/followCount
 * the counts), car lists (cars; seed key carFollows: {userId: [carId...]} the cars a user follows),
 * following users and cars, and another user's page.
 */
final class DiscussRoutes {

    private DiscussRoutes() {
    }

    static void register(StubServer s) {
        // type 1 fans / 2 follows of userId (default: the caller), userType 3 brands, else people;
        // 3 search by name; 4 experts (userType 1), 5 brands (3), 7 users (2)
        s.get("api/discussion/userList", req -> {
            int type = req.intParam("type", 4);
            long userId = type == 1 || type == 2 ? req.longParam("userId", -1) : -1;
            if ((type == 1 || type == 2) && userId == -1) {
                userId = req.requireUser();
            }
            int userType = req.intParam("userType", -1);
            String search = req.param("search") == null ? "" : req.param("search");
            JsonObject owner = userId == -1 ? null : s.find("users", userId);
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                int uType = u.get("userType").getAsInt();
                boolean brand = uType == 3;
                boolean match;
                switch (type) {
                    case 1:
                        match = follows(u, userId) && (userType == 3) == brand;
                        break;
                    case 2:
                        match = owner != null && follows(owner, u.get("id").getAsLong()) && (userType == 3) == brand;
                        break;
                    case 3:
                        match = !brand && SearchRoutes.matches(u.get("userName").getAsString(), search);
                        break;
                    case 4:
                        match = uType == 1;
                        break;
                    case 5:
                        match = brand;
                        break;
                    case 7:
                        match = uType == 2;
                        break;
                    default:
                        match = false;
                }
                if (match) {
                    all.add(row(s, req, u));
                }
            }
            return StubServer.page(all, req.intParam("page", 1), req.intParam("size", 10));
        });

        s.post("api/discussion/follow", req -> {
            long me = req.requireUser();
            JsonObject target = s.find("users", req.longParam("userId", 0));
            if (target == null) {
                throw new ApiError(404, "用户不存在");
            }
            long targetId = target.get("id").getAsLong();
            if (targetId == me) {
                throw new ApiError(400, "不能关注自己");
            }
            JsonObject self = s.find("users", me);
            JsonArray follows = self.getAsJsonArray("follows");
            boolean following = follows(self, targetId);
            int state = req.intParam("state", 1);
            if (state == 1 && !following) {
                follows.add(targetId);
                add(target, "fansCount", 1);
                add(self, "followCount", 1);
            } else if (state == 0 && following) {
                remove(follows, targetId);
                add(target, "fansCount", -1);
                add(self, "followCount", -1);
            }
            return null;
        });

        // type 1 search by keyword, 2 hot cars (all), 3 a user's cars: a brand's own, or those the
        // user follows
        s.get("api/discussion/cars", req -> {
            int type = req.intParam("type", 2);
            String keyword = req.param("keyword") == null ? "" : req.param("keyword");
            long userId = req.longParam("userId", -1);
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("cars")) {
                JsonObject car = e.getAsJsonObject();
                boolean match = type == 2
                        || type == 1 && SearchRoutes.matches(car.get("name").getAsString(), keyword)
                        || type == 3 && ofUser(s, car, userId);
                if (match) {
                    all.add(car(s, req, car));
                }
            }
            return StubServer.page(all, req.intParam("page", 1), req.intParam("size", 10));
        });

        s.post("api/discussion/attention", req -> {
            long me = req.requireUser();
            long carId = req.longParam("id", 0);
            if (s.find("cars", carId) == null) {
                throw new ApiError(404, "车型不存在");
            }
            JsonArray cars = carFollows(s, me);
            boolean following = contains(cars, carId);
            if (req.intParam("state", 1) == 1 && !following) {
                cars.add(carId);
            } else if (req.intParam("state", 1) == 0 && following) {
                remove(cars, carId);
            }
            return null;
        });

        s.get("api/discussion/personDetail", req -> {
            JsonObject u = s.find("users", req.longParam("userId", 0));
            if (u == null) {
                throw new ApiError(404, "用户不存在");
            }
            JsonObject user = new JsonObject();
            user.add("avatar", u.get("avatar"));
            user.add("vipFlag", u.get("vipFlag"));
            user.add("userName", u.get("userName"));
            user.add("fans", u.get("fansCount"));
            user.add("attention", u.get("followCount"));
            user.add("certification", u.get("tag"));
            user.add("userType", u.get("userType"));
            user.add("introduction", u.get("sign"));
            JsonObject data = new JsonObject();
            data.add("user", user);
            data.addProperty("attentStatus", followedByCaller(s, req, u.get("id").getAsLong()));
            JsonArray hotCar = new JsonArray();
            for (JsonElement e : s.list("cars")) {
                JsonObject car = e.getAsJsonObject();
                if (ofUser(s, car, u.get("id").getAsLong())) {
                    hotCar.add(car);
                }
            }
            data.add("hotCar", hotCar);
            return data;
        });
    }

    /** A list row: the user as the app shows it, with whether the caller follows them. */
    private static JsonObject row(StubServer s, Req req, JsonObject u) {
        JsonObject row = new JsonObject();
        row.add("userId", u.get("id"));
        row.add("userName", u.get("userName"));
        row.add("avatar", u.get("avatar"));
        row.add("vipFlag", u.get("vipFlag"));
        row.add("userType", u.get("userType"));
        row.add("certification", u.get("tag"));
        row.add("introduction", u.get("sign"));
        row.addProperty("attentStatus", followedByCaller(s, req, u.get("id").getAsLong()));
        return row;
    }

    private static JsonObject car(StubServer s, Req req, JsonObject car) {
        JsonObject row = car.deepCopy();
        Long me = req.userId();
        row.addProperty("attentStatus", me != null && contains(carFollows(s, me), car.get("id").getAsLong()) ? 1 : 0);
        return row;
    }

    /** A brand's own cars, or the cars a user follows. */
    private static boolean ofUser(StubServer s, JsonObject car, long userId) {
        JsonObject u = s.find("users", userId);
        if (u == null) {
            return false;
        }
        if (u.get("userType").getAsInt() == 3) {
            return car.has("brandId") && car.get("brandId").getAsLong() == userId;
        }
        return contains(carFollows(s, userId), car.get("id").getAsLong());
    }

    private static int followedByCaller(StubServer s, Req req, long userId) {
        Long me = req.userId();
        return me != null && follows(s.find("users", me), userId) ? 1 : 0;
    }

    private static boolean follows(JsonObject user, long targetId) {
        return user.has("follows") && contains(user.getAsJsonArray("follows"), targetId);
    }

    private static JsonArray carFollows(StubServer s, long userId) {
        if (!s.db.has("carFollows")) {
            s.db.add("carFollows", new JsonObject());
        }
        JsonObject all = s.db.getAsJsonObject("carFollows");
        if (!all.has(String.valueOf(userId))) {
            all.add(String.valueOf(userId), new JsonArray());
        }
        return all.getAsJsonArray(String.valueOf(userId));
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement e : ids) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JsonArray ids, long id) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsLong() == id) {
                ids.remove(i);
            }
        }
    }

    private static void add(JsonObject o, String key, int delta) {
        o.addProperty(key, o.get(key).getAsInt() + delta);
    }
}

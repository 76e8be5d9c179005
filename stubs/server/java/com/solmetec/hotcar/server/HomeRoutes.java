package com.solmetec.hotcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 首页 and 热选: the tab config (seed key indexTab), the feeds (homeList: head rows of the home tab,
 * feed items, each user's favourites/likes/history), 热选 (hotSel) and car details (cars).
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.get("api/home/indexTab", req -> s.db.get("indexTab"));

        s.get("api/home/hotSel", req -> {
            JsonObject hotSel = s.db.getAsJsonObject("hotSel");
            JsonObject data = new JsonObject();
            data.add("hotLabel", hotSel.get("hotLabel"));
            JsonArray cars = new JsonArray();
            for (JsonElement id : hotSel.getAsJsonArray("carSeries")) {
                JsonObject car = s.find("cars", id.getAsLong());
                cars.add(entity(car.get("id").getAsLong(), car.get("name").getAsString(), car.get("image").getAsString()));
            }
            data.add("carSeries", cars);
            JsonArray brands = new JsonArray();
            for (JsonElement id : hotSel.getAsJsonArray("carBrand")) {
                JsonObject user = s.find("users", id.getAsLong());
                brands.add(entity(user.get("id").getAsLong(), user.get("userName").getAsString(), user.get("avatar").getAsString()));
            }
            data.add("carBrand", brands);
            return data;
        });

        // pageType 1 home (all items, head rows on page 1), 2 a channel (tabId), 3 search (keyword),
        // 5 a series (tabId), 6/7/8 the user's favourites/likes/history
        s.get("api/home/list", req -> {
            int pageType = req.intParam("pageType", 1);
            long tabId = req.longParam("tabId", 0);
            int page = req.intParam("page", 1);
            JsonObject home = s.db.getAsJsonObject("homeList");
            JsonArray feed = home.getAsJsonArray("feed");
            JsonArray all = new JsonArray();
            if (pageType >= 6) {
                Long me = req.userId();
                // a visitor has no records
                JsonObject records = me == null ? null : home.getAsJsonObject("records").getAsJsonObject(String.valueOf(me));
                if (records != null && records.has(String.valueOf(pageType))) {
                    for (JsonElement id : records.getAsJsonArray(String.valueOf(pageType))) {
                        for (JsonElement item : feed) {
                            if (item.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) {
                                all.add(item);
                            }
                        }
                    }
                }
            } else {
                String keyword = req.param("keyword") == null ? "" : req.param("keyword");
                JsonObject author = pageType == 4 ? s.find("users", tabId) : null;
                if (pageType == 3 && page == 1) {
                    SearchRoutes.recordSearch(s, req, keyword);
                }
                for (JsonElement e : feed) {
                    JsonObject item = e.getAsJsonObject();
                    if (pageType == 1
                            || pageType == 2 && item.get("tabId").getAsLong() == tabId
                            || pageType == 3 && SearchRoutes.matches(item.get("title").getAsString(), keyword)
                            || author != null && item.getAsJsonObject("user").get("userName").equals(author.get("userName"))
                            || pageType == 5 && item.get("seriesId").getAsLong() == tabId) {
                        all.add(item);
                    }
                }
            }
            JsonObject result = StubServer.page(all, page, req.intParam("size", 10));
            if (pageType == 1 && page == 1) {
                for (Map.Entry<String, JsonElement> head : home.getAsJsonObject("head").entrySet()) {
                    result.add(head.getKey(), head.getValue());
                }
            }
            return result;
        });

        s.get("api/home/carDetail", req -> {
            JsonObject car = s.find("cars", req.longParam("id", 0));
            if (car == null) {
                throw new ApiError(404, "车型不存在");
            }
            return car;
        });
    }

    private static JsonObject entity(long id, String content, String image) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("content", content);
        o.addProperty("image", image);
        return o;
    }
}

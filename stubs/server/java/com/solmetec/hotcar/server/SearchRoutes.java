package com.solmetec.hotcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Search: the search page's lists (history, hot labels, hot cars), clearing the history, and
 * suggestions. The search results come from the lists of other areas (home list pageType 3, user
 * list type 3, search cars type 1), which filter by the keyword and call {@link #recordSearch}.
 */
final class SearchRoutes {
    /** How many recent searches the server keeps and answers. */
    private static final int MAX_HISTORY = 5;
    private static final int HOT_CARS = 6;
    private static final int MAX_SUGGESTIONS = 10;

    static void register(StubServer s) {
        s.get("api/search/list", req -> {
            JsonObject data = new JsonObject();
            JsonArray recent = new JsonArray();
            for (JsonElement keyword : history(s, req)) {
                recent.add(entry(null, keyword.getAsString(), null));
            }
            data.add("recentSearch", recent);
            data.add("hotLabel", s.list("hotLabels"));
            JsonArray hotCars = new JsonArray();
            for (JsonElement e : s.list("cars")) {
                JsonObject car = e.getAsJsonObject();
                if (hotCars.size() < HOT_CARS) {
                    hotCars.add(entry(car.get("id").getAsLong(), car.get("name").getAsString(),
                            car.get("image").getAsString()));
                }
            }
            data.add("carSeries", hotCars);
            return data;
        });
        s.post("api/search/clearHistory", req -> {
            JsonArray history = history(s, req);
            while (history.size() > 0) {
                history.remove(0);
            }
            return null;
        });
        s.get("api/search/auto", req -> {
            String keyword = req.param("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                throw new ApiError(400, "请输入关键词");
            }
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement e : s.list("cars")) {
                words.add(e.getAsJsonObject().get("name").getAsString());
            }
            for (JsonElement e : s.list("hotLabels")) {
                words.add(e.getAsJsonObject().get("content").getAsString());
            }
            for (JsonElement e : s.list("users")) {
                words.add(e.getAsJsonObject().get("userName").getAsString());
            }
            JsonArray list = new JsonArray();
            for (String word : words) {
                if (matches(word, keyword) && list.size() < MAX_SUGGESTIONS) {
                    JsonObject item = new JsonObject();
                    item.addProperty("content", word);
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /** True when text contains the keyword, ignoring case: the filter of every search list. */
    static boolean matches(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    /**
     * Puts a searched keyword first in the caller's history (once, at most MAX_HISTORY kept). The
     * search lists call it when they answer a keyword.
     */
    static void recordSearch(StubServer s, Req req, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        String word = keyword.trim();
        JsonArray history = history(s, req);
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).getAsString().equals(word)) {
                history.remove(i);
                break;
            }
        }
        JsonArray updated = new JsonArray();
        updated.add(word);
        for (int i = 0; i < history.size() && updated.size() < MAX_HISTORY; i++) {
            updated.add(history.get(i));
        }
        while (history.size() > 0) {
            history.remove(0);
        }
        history.addAll(updated);
    }

    /** The caller's history, newest first: by user id, "0" for a visitor who is not logged in. */
    private static JsonArray history(StubServer s, Req req) {
        JsonObject all = s.db.getAsJsonObject("searchHistory");
        Long userId = req.userId();
        String key = String.valueOf(userId == null ? 0 : userId);
        if (!all.has(key)) {
            all.add(key, new JsonArray());
        }
        return all.getAsJsonArray(key);
    }

    private static JsonObject entry(Long id, String content, String image) {
        JsonObject item = new JsonObject();
        if (id != null) {
            item.addProperty("id", id);
        }
        item.addProperty("content", content);
        if (image != null) {
            item.addProperty("image", image);
        }
        return item;
    }
}

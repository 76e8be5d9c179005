package com.solmetec.hotcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Messages: the logged-in user's comment messages (seed "messages", type 3; a message without hisComment is a
 * like), the pushes sent so far (seed "pushes") and the counts of received comments and likes.
 */
final class MessageRoutes {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.get("api/message/list", req -> {
            long me = req.requireUser();
            int type = req.intParam("type", 3);
            // the user has now seen the messages: checkNewMsg answers no new ones
            s.find("users", me).addProperty("newMsg", 0);
            JsonArray mine = new JsonArray();
            for (JsonObject m : received(s, me)) {
                if (m.get("type").getAsInt() == type) {
                    JsonObject item = m.deepCopy();
                    JsonObject user = s.find("users", m.get("userId").getAsLong());
                    item.add("userName", user.get("userName"));
                    item.add("avatar", user.get("avatar"));
                    mine.add(item);
                }
            }
            return StubServer.page(mine, req.intParam("page", 1), PAGE_SIZE);
        });
        s.get("api/message/push", req -> StubServer.page(s.list("pushes"), req.intParam("page", 1), PAGE_SIZE));
        s.get("api/message/count", req -> {
            int comments = 0;
            int likes = 0;
            for (JsonObject m : received(s, req.requireUser())) {
                if (m.get("hisComment").getAsString().isEmpty()) {
                    likes++;
                } else {
                    comments++;
                }
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("commentCount", comments);
            counts.addProperty("likeCount", likes);
            return counts;
        });
    }

    private static java.util.List<JsonObject> received(StubServer s, long userId) {
        java.util.List<JsonObject> result = new java.util.ArrayList<>();
        for (JsonElement e : s.list("messages")) {
            if (e.getAsJsonObject().get("toUserId").getAsLong() == userId) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }
}

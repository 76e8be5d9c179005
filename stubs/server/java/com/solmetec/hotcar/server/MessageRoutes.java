package com.solmetec.hotcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Messages: the logged-in user's comment messages (seed "messages", type 3; a message without hisComment is a
 * like; "read" once the list has been loaded), the pushes sent so far (seed "pushes") and the counts of received
 * comments and likes. A reply or a like posted through the app sends a message to the author answered or liked.
 */
final class MessageRoutes {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.get("api/message/list", req -> {
            long me = req.requireUser();
            int type = req.intParam("type", 3);
            JsonArray mine = new JsonArray();
            for (JsonObject m : received(s, me)) {
                // the user has now seen the messages: checkNewMsg answers no new ones
                m.addProperty("read", true);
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

    /** The messages to userId, newest first. */
    static List<JsonObject> received(StubServer s, long userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : s.list("messages")) {
            if (e.getAsJsonObject().get("toUserId").getAsLong() == userId) {
                result.add(e.getAsJsonObject());
            }
        }
        result.sort(Comparator.comparingLong((JsonObject m) -> m.get("operateTime").getAsLong()).reversed());
        return result;
    }

    /**
     * A comment message from the user whose id is from to the author of target (a comment, or a reply in comment),
     * unless they are the same: hisComment is the reply's text, empty for a like; commentId the comment or reply to
     * open.
     */
    static void send(StubServer s, long from, JsonObject target, JsonObject comment, String operateName,
                     String hisComment, long commentId) {
        long to = target.get("userId").getAsLong();
        if (to == from) {
            return;
        }
        long postId = comment.get("postId").getAsLong();
        JsonObject content = new JsonObject();
        content.addProperty("id", postId);
        for (JsonElement e : s.db.getAsJsonObject("homeList").getAsJsonArray("feed")) {
            JsonObject post = e.getAsJsonObject();
            if (post.get("id").getAsLong() == postId) {
                content.add("title", post.get("title"));
                content.add("preview", post.getAsJsonArray("preview").get(0));
                content.add("url", post.get("url"));
                content.add("duration", post.get("duration"));
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", s.nextId("messages"));
        m.addProperty("type", 3);
        m.addProperty("toUserId", to);
        m.addProperty("userId", from);
        m.addProperty("operateName", operateName);
        m.addProperty("operateTime", System.currentTimeMillis());
        m.addProperty("hisComment", hisComment);
        m.add("myComment", target.get("content"));
        m.addProperty("commentId", commentId);
        m.add("content", content);
        s.list("messages").add(m);
    }
}

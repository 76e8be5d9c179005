package com.solmetec.hotcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Comments (seed "comments"): {id, postId, userId, content, createTime, likes, likedBy, replies}; a reply is
 * {id, userId, replyUserId, content, createTime, likes, likedBy}. Comment and reply ids share one range. The like
 * count is likes (by others) plus likedBy (the seed's users); "liked" is whether the caller is in likedBy.
 */
final class CommentRoutes {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.get("api/comment/list", req -> {
            long postId = req.longParam("postId", -1);
            long first = req.longParam("commentId", -1);
            List<JsonObject> comments = new ArrayList<>();
            for (JsonElement e : s.list("comments")) {
                if (e.getAsJsonObject().get("postId").getAsLong() == postId) {
                    comments.add(e.getAsJsonObject());
                }
            }
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
            // the named comment, or the comment holding the named reply, comes first
            for (int i = 0; i < comments.size(); i++) {
                JsonObject c = comments.get(i);
                if (c.get("id").getAsLong() == first || findIn(c.getAsJsonArray("replies"), first) != null) {
                    comments.add(0, comments.remove(i));
                    break;
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : comments) {
                JsonObject item = new JsonObject();
                item.add("comment", entity(s, c, req.userId()));
                // the latest two replies, newest first
                JsonArray replies = c.getAsJsonArray("replies");
                JsonArray latest = new JsonArray();
                for (int i = replies.size() - 1; i >= 0 && latest.size() < 2; i--) {
                    latest.add(entity(s, replies.get(i).getAsJsonObject(), req.userId()));
                }
                if (latest.size() > 0) {
                    item.add("replyList", latest);
                }
                list.add(item);
            }
            return StubServer.page(list, req.intParam("page", 1), PAGE_SIZE);
        });
        s.get("api/comment/replies", req -> {
            JsonObject c = s.find("comments", req.longParam("commentId", -1));
            if (c == null) {
                throw new ApiError(404, "评论不存在");
            }
            JsonObject result = new JsonObject();
            result.add("comment", entity(s, c, req.userId()));
            JsonArray replies = new JsonArray();
            for (JsonElement r : c.getAsJsonArray("replies")) {
                replies.add(entity(s, r.getAsJsonObject(), req.userId()));
            }
            result.add("replyList", replies);
            return result;
        });
        s.post("api/comment/post", req -> {
            long me = req.requireUser();
            String content = req.param("content") == null ? "" : req.param("content").trim();
            if (content.isEmpty()) {
                throw new ApiError(400, "评论内容不能为空");
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", nextId(s));
            item.addProperty("userId", me);
            item.addProperty("content", content);
            item.addProperty("createTime", System.currentTimeMillis());
            item.addProperty("likes", 0);
            item.add("likedBy", new JsonArray());
            long replyId = req.longParam("replyId", -1);
            if (replyId == -1) {
                item.addProperty("postId", req.longParam("postId", -1));
                item.add("replies", new JsonArray());
                s.list("comments").add(item);
                return null;
            }
            // a reply goes into the comment answered, or into the comment of the reply answered
            for (JsonElement e : s.list("comments")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject target = c.get("id").getAsLong() == replyId ? c : findIn(c.getAsJsonArray("replies"), replyId);
                if (target != null) {
                    item.add("replyUserId", target.get("userId"));
                    c.getAsJsonArray("replies").add(item);
                    MessageRoutes.send(s, me, target, c, "回复了你的评论", content, item.get("id").getAsLong());
                    return null;
                }
            }
            throw new ApiError(404, "评论不存在");
        });
        s.post("api/comment/like", req -> {
            JsonObject c = s.find("comments", req.longParam("commentId", -1));
            return like(s, c, c, req.requireUser(), req.intParam("isPraise", 1));
        });
        // a reply, or the comment at the top of 评论详情
        s.post("api/comment/praiseReply", req -> {
            long replyId = req.longParam("replyId", -1);
            for (JsonElement e : s.list("comments")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = c.get("id").getAsLong() == replyId ? c : findIn(c.getAsJsonArray("replies"), replyId);
                if (item != null) {
                    return like(s, item, c, req.requireUser(), req.intParam("flag", 1));
                }
            }
            throw new ApiError(404, "评论不存在");
        });
    }

    /** flag 1 adds the user's like (a message tells its author), 2 takes it back; comment holds item. */
    private static Object like(StubServer s, JsonObject item, JsonObject comment, long userId, int flag) throws ApiError {
        if (item == null) {
            throw new ApiError(404, "评论不存在");
        }
        JsonArray likedBy = item.getAsJsonArray("likedBy");
        boolean liked = false;
        for (int i = likedBy.size() - 1; i >= 0; i--) {
            if (likedBy.get(i).getAsLong() == userId) {
                likedBy.remove(i);
                liked = true;
            }
        }
        if (flag == 1) {
            likedBy.add(userId);
        }
        if (flag == 1 && !liked) {
            MessageRoutes.send(s, userId, item, comment, "赞了你的评论", "", item.get("id").getAsLong());
        }
        return null;
    }

    private static JsonObject findIn(JsonArray items, long id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long nextId(StubServer s) {
        long max = 0;
        for (JsonElement e : s.list("comments")) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("replies")) {
                max = Math.max(max, r.getAsJsonObject().get("id").getAsLong());
            }
        }
        return max + 1;
    }

    /** A comment or reply as the app reads it (ReplyListEntity). */
    private static JsonObject entity(StubServer s, JsonObject o, Long me) {
        JsonObject e = new JsonObject();
        e.add("id", o.get("id"));
        e.add("user", user(s, o.get("userId").getAsLong()));
        if (o.has("replyUserId")) {
            e.add("replyUser", user(s, o.get("replyUserId").getAsLong()));
        }
        e.add("createTime", o.get("createTime"));
        e.add("content", o.get("content"));
        JsonArray likedBy = o.getAsJsonArray("likedBy");
        int liked = 0;
        for (JsonElement id : likedBy) {
            if (me != null && id.getAsLong() == me) {
                liked = 1;
            }
        }
        e.addProperty("likeCount", o.get("likes").getAsInt() + likedBy.size());
        e.addProperty("liked", liked);
        e.addProperty("replyCount", o.has("replies") ? o.getAsJsonArray("replies").size() : 0);
        return e;
    }

    private static JsonObject user(StubServer s, long id) {
        JsonObject u = s.find("users", id);
        JsonObject r = new JsonObject();
        r.addProperty("userId", id);
        r.add("userName", u.get("userName"));
        r.add("avatar", u.get("avatar"));
        r.add("vipFlag", u.get("vipFlag"));
        return r;
    }
}

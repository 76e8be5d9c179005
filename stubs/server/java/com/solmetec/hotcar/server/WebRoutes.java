package com.solmetec.hotcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The web pages the app opens (GET /page/<id>) and the interaction reports (shares, web card taps).
 * Each page has a title and answers the JS bridge's getShareData with its share data. The pages
 * are the seed's "pages" plus one for every other "{base}page/<id>" url of the seed (feed, banner,
 * push...), titled from the item that holds the url.
 */
final class WebRoutes {

    static void register(StubServer s) {
        JsonArray pages = s.list("pages");
        List<JsonObject> found = new ArrayList<>();
        collectPages(s, s.db, found);
        for (JsonObject page : found) {
            if (s.find("pages", page.get("id").getAsLong()) == null) {
                pages.add(page);
            }
        }
        for (JsonElement e : pages) {
            JsonObject page = e.getAsJsonObject();
            JsonObject share = shareData(s, page);
            page.add("share", share);
            s.html("page/" + page.get("id").getAsString(), text(page, "title"),
                    "<h1>" + text(page, "title") + "</h1><p>" + text(page, "desc") + "</p>"
                            + "<script>var shareData = " + share + ";\n"
                            // the bridge the app's WVJBWebView calls: _handle(name, data) gives the handler's reply
                            + "window.WebViewJavascriptBridge = window.WebViewJavascriptBridge || {handlers: {},\n"
                            + "  registerHandler: function (name, handler) { this.handlers[name] = handler; },\n"
                            + "  _handle: function (name, data) { var reply = null;\n"
                            + "    this.handlers[name](data, function (r) { reply = r; }); return reply; }};\n"
                            + "WebViewJavascriptBridge.registerHandler('getShareData', function (data, responseCallback) {\n"
                            + "  responseCallback(shareData);\n"
                            + "});</script>");
        }

        // ShareReporter.reportInteract: mediaCode (share channel or card kind), type, objectId.
        s.post("api/web/interact", req -> {
            JsonObject report = new JsonObject();
            report.addProperty("mediaCode", req.intParam("mediaCode", -1));
            report.addProperty("type", req.intParam("type", -1));
            report.addProperty("objectId", req.longParam("objectId", -1));
            report.addProperty("userId", req.userId());
            s.list("interacts").add(report);
            return null;
        });
    }

    /** What the page answers to getShareData: the fields ShareWebEntity reads. */
    private static JsonObject shareData(StubServer s, JsonObject page) {
        JsonObject share = new JsonObject();
        share.addProperty("title", text(page, "title"));
        share.addProperty("id", page.get("id").getAsString());
        share.addProperty("url", s.url("page/" + page.get("id").getAsString()));
        share.addProperty("cover", page.has("cover") ? text(page, "cover") : s.url("img/share" + page.get("id").getAsString() + ".png"));
        share.addProperty("desc", text(page, "desc"));
        return share;
    }

    /** Every object of the seed holding a url of this server's pages, as a page {id, title, desc, cover}. */
    private static void collectPages(StubServer s, JsonElement e, List<JsonObject> into) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                collectPages(s, item, into);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            String prefix = s.url("page/");
            for (Map.Entry<String, JsonElement> field : o.entrySet()) {
                JsonElement v = field.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith(prefix)
                        && v.getAsString().substring(prefix.length()).matches("\\d+")) {
                    JsonObject page = new JsonObject();
                    page.addProperty("id", Long.parseLong(v.getAsString().substring(prefix.length())));
                    page.addProperty("title", firstText(o, "title", "name", "content", "text"));
                    page.addProperty("desc", firstText(o, "subTitle", "desc", "summary"));
                    if (o.has("image") && o.get("image").isJsonPrimitive()) {
                        page.addProperty("cover", o.get("image").getAsString());
                    }
                    into.add(page);
                } else {
                    collectPages(s, v, into);
                }
            }
        }
    }

    private static String firstText(JsonObject o, String... names) {
        for (String name : names) {
            if (o.has(name) && o.get(name).isJsonPrimitive() && !o.get(name).getAsString().isEmpty()) {
                return o.get(name).getAsString();
            }
        }
        return "热车";
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}

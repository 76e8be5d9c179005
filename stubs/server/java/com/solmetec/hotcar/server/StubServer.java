/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on the loopback address answering the
 * calls of ApiService from its own state (seeded from stubs/server/seed.json and changed by the calls). Every answer
 * has the code/msg/data shape the beans read; code 200 is success. Each area's calls are in its *Routes class.
 */
package com.solmetec.hotcar.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    /** One call: returns the data of the answer, or throws ApiError for a failure answer. */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    public static final Gson GSON = new Gson();

    /** The server's whole state. */
    public final JsonObject db;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        db = JsonParser.parseString(seed.replace("{base}", baseUrl())).getAsJsonObject();
        HomeRoutes.register(this);
        DiscussRoutes.register(this);
        SearchRoutes.register(this);
        WebRoutes.register(this);
        ProfileRoutes.register(this);
        InfoRoutes.register(this);
        MessageRoutes.register(this);
        CommentRoutes.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The absolute url of a path served here, e.g. url("page/3"). */
    public String url(String path) {
        return baseUrl() + path;
    }

    public void stop() {
        http.stop(0);
    }

    public void get(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    public void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    /** Serves GET /path as an HTML page with that title. */
    public synchronized void html(String path, String title, String body) {
        pages.put(path, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>");
    }

    /** Serves GET /path as that JPEG picture, e.g. an uploaded avatar. */
    public synchronized void jpeg(String path, byte[] bytes) {
        images.put(path, bytes);
    }

    /** Logs the user in: the token the app sends from now on stands for userId. */
    public synchronized String issueToken(long userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    synchronized Long userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The array stored under key (created empty when absent). */
    public JsonArray list(String key) {
        if (!db.has(key)) {
            db.add(key, new JsonArray());
        }
        return db.getAsJsonArray(key);
    }

    /** The item of a collection with that "id", or null. */
    public JsonObject find(String key, long id) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    /** One more than the largest "id" of a collection. */
    public long nextId(String key) {
        long id = 0;
        for (JsonElement e : list(key)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        }
        return id + 1;
    }

    /** One page of items: {list, currentPage, totalPage, total}; pages count from 1. */
    public static JsonObject page(JsonArray all, int page, int size) {
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            list.add(all.get(i));
        }
        result.add("list", list);
        result.addProperty("currentPage", page);
        result.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
        result.addProperty("total", all.size());
        return result;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(body);
            parseForm(body.toString(StandardCharsets.UTF_8.name()), params);
            String page;
            byte[] image;
            Handler handler;
            synchronized (this) {
                page = pages.get(path);
                image = images.get(path);
                handler = routes.get(ex.getRequestMethod() + " " + path);
            }
            if (image != null) {
                send(ex, 200, "image/jpeg", image);
                return;
            }
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path.hashCode()));
                return;
            }
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (handler == null) {
                send(ex, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(new Req(this, params, ex.getRequestHeaders().getFirst("token")));
                }
                answer.addProperty("code", 200);
                answer.addProperty("msg", "success");
                answer.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                answer.addProperty("code", e.code);
                answer.addProperty("msg", e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64x64 PNG of one colour picked from the seed, so each image url shows a picture. */
    private static byte[] png(int seed) throws IOException {
        int w = 64;
        byte[] raw = new byte[w * (w * 3 + 1)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (w * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (seed >> 16);
                raw[i + 1] = (byte) (seed >> 8);
                raw[i + 2] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Runs the server until the process is stopped: args[0] is the port (default 8080). */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("hotcar server at " + server.baseUrl());
    }
}

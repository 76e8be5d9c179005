package com.solmetec.hotcar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.solmetec.hotcar.bean.LoginBean;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server for a test and runs the main looper while the app waits for it. */
public final class TestSupport {

    /**
     * Static helpers only.
     */
    private TestSupport() {
    }

    /** A server on a free port, which the app is pointed at through the hotcar.server setting. */
    public static StubServer startServer() {
        // a fresh event bus: the screens of earlier tests are never destroyed and would still get the events
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // and preferences of this test's application, not of the first test's
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(PreferenceUtil.class.getClassLoader(),
                PreferenceUtil.class.getName() + "$SingletonHolder"), "instance", new PreferenceUtil(RuntimeEnvironment.getApplication()));
        // Port 0 lets the system choose a free port. baseUrl() then carries the port actually
        // bound.
        StubServer server = StubServer.start(0);
        // Must be set before any screen sends a request. Each call overwrites the previous test's
        // address.
        System.setProperty("hotcar.server", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from background threads); 20 s at most. */
    public static void idleUntil(BooleanSupplier done) {
        // Uses a wall-clock deadline rather than looper time, because answers come from real
        // threads: 20_000 ms is 20 s.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives background threads time to post their answers. idle() runs only what is
                // already queued.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the step that satisfied the condition posted next, such as a rebind.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's handler of a route such as "GET api/home/hotSel". */
    public static StubServer.Handler route(StubServer server, String route) {
        // Keys are "METHOD path". Gives null for a route the server does not have.
        return ReflectionHelpers.<Map<String, StubServer.Handler>>getField(server, "routes").get(route);
    }

    /** Holds the server's answers on a route until the latch is released. */
    public static void holdAnswers(StubServer server, String route, CountDownLatch release) {
        StubServer.Handler real = route(server, route);
        // The held request blocks one server thread. If the latch is never counted down, the app
        // waits and idleUntil times out.
        ReflectionHelpers.<Map<String, StubServer.Handler>>getField(server, "routes").put(route, req -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return real.handle(req);
        });
    }

    /** Logs the app in as a user of the server, as a completed login would. */
    public static void loginAs(StubServer server, long userId) {
        // The user must have userName and avatar members. Gson's get() returns null for a missing
        // member, and getAsString then throws.
        JsonObject user = server.find("users", userId);
        JsonObject data = new JsonObject();
        data.addProperty("token", server.issueToken(userId));
        data.addProperty("userId", userId);
        data.addProperty("userName", user.get("userName").getAsString());
        data.addProperty("avatar", user.get("avatar").getAsString());
        // Goes through LoginBean.DataBean so the session is saved by the same call a real login
        // uses.
        UserSession.saveLogin(StubServer.GSON.fromJson(data, LoginBean.DataBean.class));
    }
}

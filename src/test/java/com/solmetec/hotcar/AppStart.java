/*
 * Boots the app as a user would see it and reports its first screen. It starts the server, builds
 * SplashActivity, then advances the main looper two seconds so the splash can ask for its next
 * screen. MainActivity is built from that captured intent and made visible. The code waits until
 * the first shown RecyclerView has rows, then gives image loads a further window of looper turns.
 * It prints the texts of the home tabs, bottom bar and feed, and renders the decor view into a
 * PNG. The server is stopped in the finally block even when a step throws.
 */
package com.solmetec.hotcar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.activity.MainActivity;
import com.solmetec.hotcar.activity.SplashActivity;
import com.solmetec.hotcar.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the stand-in server and the app under Robolectric, SplashActivity then
 * MainActivity, runs the main looper until the home feed has loaded, prints what the first screen shows and writes
 * a screenshot to target/screenshots/start.png. Not a test of its own: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = TestSupport.startServer();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advances the looper clock so delayed work posted by the splash runs; without it the
            // next line would find no started activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // visible() attaches the window so views are measured and laid out; the bitmap below
            // takes the decor view's width and height, and Bitmap.createBitmap rejects a zero
            // size.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            View root = main.getWindow().getDecorView();
            // Polls with TestSupport.idleUntil, which fails after 20 seconds if the feed never
            // gets an adapter with items.
            TestSupport.idleUntil(() -> {
                RecyclerView list = find(root, RecyclerView.class);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            });
            // 40 rounds of a 50 ms real sleep plus 50 ms of looper time give background results
            // about two seconds to be posted and handled on the main thread.
            for (int i = 0; i < 40; i++) {
                // pictures arrive from Glide's threads
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            System.out.println("Started " + main.getClass().getName() + " against " + server.baseUrl());
            System.out.println("Home tabs: " + texts(main.findViewById(R.id.tabLayout)));
            // Walks the parent of llayout_main, so the texts of every sibling in that container
            // are printed, not only llayout_main's own.
            System.out.println("Bottom tabs: " + texts((View) main.findViewById(R.id.llayout_main).getParent()));
            System.out.println("First feed items: " + texts(find(root, RecyclerView.class)));
            File file = new File("target/screenshots/start.png");
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Creates target/screenshots relative to the working directory; the return value is
            // ignored, so an existing directory is fine.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type that is shown; a
     * hidden match is skipped but its children are still searched, and null comes back when
     * nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the non-empty texts of shown TextViews in child order; under a hidden group every
     * child reports not shown, so that subtree adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}

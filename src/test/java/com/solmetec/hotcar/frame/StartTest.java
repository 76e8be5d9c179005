/*
 * Runs the app from SplashActivity to MainActivity under Robolectric, then clicks through the four
 * bottom tabs. Time is driven by hand on the main looper: the splash is idled for two seconds
 * before its next activity is read, and every tap idles the looper so fragment transactions
 * finish. The `tap`, `assertTab` and `shownTab` helpers let each step check one tab's page and its
 * marking together. Each test gets a stub server that `setUp` starts and `tearDown` stops.
 */
package com.solmetec.hotcar.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.MainActivity;
import com.solmetec.hotcar.activity.SplashActivity;
import com.solmetec.hotcar.fragment.HotDiscussFragment;
import com.solmetec.hotcar.fragment.HotSelFragment;
import com.solmetec.hotcar.fragment.MainHomeFragment;
import com.solmetec.hotcar.fragment.PersonFragment;
import com.solmetec.hotcar.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher leads to the four bottom tabs, and a tapped tab shows its page and is marked. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Runs before each test, so every test method has its own running stub server.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashLeadsToMainWhoseTabsShowTheirPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.findViewById(R.id.iv_bg).isShown());
        // Right after setup nothing has been started yet, so the splash holds its screen instead
        // of moving on while it is created.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Moves the main looper's clock ahead two seconds, which runs any delayed posts due in
        // that span; the splash must have launched MainActivity and begun finishing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the splash's own intent, so it starts with whatever extras
        // the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // On the first screen only 首页 is marked; the other three labels must still be visible and
        // unselected.
        assertTab(main, R.id.tv_main, "首页", true);
        assertTab(main, R.id.tv_hot_sel, "热选", false);
        assertTab(main, R.id.tv_hot_talk, "热议", false);
        assertTab(main, R.id.tv_person, "我的", false);
        // Kept so the return to 首页 can be checked by identity, not just by type.
        Fragment home = shownTab(main);
        assertTrue(home instanceof MainHomeFragment);

        tap(main, R.id.llayout_hot_sel);
        assertTrue(shownTab(main) instanceof HotSelFragment);
        assertTab(main, R.id.tv_hot_sel, "热选", true);
        assertTab(main, R.id.tv_main, "首页", false);

        tap(main, R.id.llayout_hot_talk);
        assertTrue(shownTab(main) instanceof HotDiscussFragment);
        assertTab(main, R.id.tv_hot_talk, "热议", true);

        tap(main, R.id.llayout_person);
        assertTrue(shownTab(main) instanceof PersonFragment);
        assertTab(main, R.id.tv_person, "我的", true);

        // Back to 首页: the page made first is shown again, not made anew.
        tap(main, R.id.llayout_main);
        // Reference equality: a new MainHomeFragment here would fail the check even though its
        // type matches.
        assertTrue(shownTab(main) == home);
        assertTab(main, R.id.tv_main, "首页", true);
        assertTab(main, R.id.tv_person, "我的", false);
    }

    @Test
    public void skipOpensMainAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks a tab, then idles the looper so the fragment show/hide work posted by the click has
     * run before anything is asserted.
     */
    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTab(MainActivity main, int textId, String text, boolean selected) {
        TextView tv = main.findViewById(textId);
        assertEquals(text, tv.getText().toString());
        assertEquals(View.VISIBLE, tv.getVisibility());
        assertEquals(selected, tv.isSelected());
        // The label's parent must be a ViewGroup; its first child (the tab's other view) must
        // share the label's selected state, so label and its sibling are marked together.
        assertEquals(selected, ((ViewGroup) tv.getParent()).getChildAt(0).isSelected());
    }

    /** The one tab page that is added and not hidden. */
    private static Fragment shownTab(MainActivity main) {
        // Only fragments tagged with a "tab" prefix count; any other fragment in the manager is
        // ignored.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("tab") && !f.isHidden()) {
                // Fails if a second visible tab page turns up, so exactly one page may be shown;
                // returns null when none is, which then fails the caller's instanceof check.
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }
}

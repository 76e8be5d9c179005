/*
 * Checks that 首页 builds its pager and title indicator from the index-tab config the server
 * returns, and that the two stay in step. With the default config there are four pages. Clicking a
 * title moves the pager, and moving the pager marks the matching title. When the config request
 * fails, an error view appears in `load_view`; clicking it after the route is restored loads the
 * tabs and clears that view. Each test builds MainActivity through `homeView`.
 */
package com.solmetec.hotcar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.MainActivity;
import com.solmetec.hotcar.adapter.FragmentAdapter;
import com.solmetec.hotcar.fragment.HomeListFragment;
import com.solmetec.hotcar.fragment.MainHomeFragment;
import com.solmetec.hotcar.server.ApiError;
import com.solmetec.hotcar.server.StubServer;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 首页 builds one feed per index tab of the config; titles and pages follow each other. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * A new instance per test method, so each test has its own server, stopped in `tearDown`.
     */
    private final StubServer server = TestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    private View homeView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return HomeViews.fragment(activity, MainHomeFragment.class).getView();
    }

    @Test
    public void tabsFromConfigSwitchByTitleAndBySwipe() {
        View home = homeView();
        ViewPager pager = home.findViewById(R.id.vp);
        MagicIndicator indicator = home.findViewById(R.id.tabLayout);
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        // The stub config yields four pages; the 评测 title belongs to page index 2.
        assertEquals(4, pager.getAdapter().getCount());
        TextView reviews = HomeViews.text(indicator, "评测");
        reviews.performClick();
        // Lets the pager's page change and the indicator's reselection settle before the current
        // item is read.
        HomeViews.frames();
        assertEquals(2, pager.getCurrentItem());

        // Setting the item directly acts like a swipe: 新车 at index 1 becomes selected, 评测 loses
        // it, and that page is a HomeListFragment.
        pager.setCurrentItem(1);
        HomeViews.frames();
        assertTrue(HomeViews.text(indicator, "新车").isSelected());
        assertFalse(reviews.isSelected());
        assertEquals(HomeListFragment.class, ((FragmentAdapter) pager.getAdapter()).getItem(1).getClass());
    }

    @Test
    public void failedConfigShowsErrorLayoutAndRetryLoads() {
        // Overrides the config route with a 500 error before the home screen is built.
        server.get("api/home/indexTab", req -> {
            throw new ApiError(500, "服务器繁忙");
        });
        View home = homeView();
        LinearLayout loadView = home.findViewById(R.id.load_view);
        // A child in `load_view` is the error layout shown after the failed request.
        TestSupport.idleUntil(() -> loadView.getChildCount() > 0);

        // Restores the route to serve the stored config, so the click on the error view loads it;
        // on success `load_view` is emptied and the four pages appear.
        server.get("api/home/indexTab", req -> server.db.get("indexTab"));
        loadView.getChildAt(0).performClick();
        ViewPager pager = home.findViewById(R.id.vp);
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(0, loadView.getChildCount());
        assertEquals(4, pager.getAdapter().getCount());
    }
}

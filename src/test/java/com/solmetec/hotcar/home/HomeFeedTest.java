/*
 * Exercises the 首页 recommended feed against the stub server, from first load through paging,
 * refresh, row taps, cached pages and an empty-state screen. `homeFeed` builds MainActivity, waits
 * for the home pager's adapter, takes the view of page 0 and waits until its RecyclerView holds a
 * given number of rows. Tests change `server.db` or override routes before calling it, so the feed
 * loads changed data. `HomeCache` is also read and seeded directly, to check what gets cached and
 * what is shown while a load fails. `assertOpened` reads the next started intent and expects a
 * WebActivity whose URL extra is the server's URL for a path.
 */
package com.solmetec.hotcar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.MainActivity;
import com.solmetec.hotcar.activity.SingleHomeListActivity;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.adapter.FragmentAdapter;
import com.solmetec.hotcar.bean.HomeListBean;
import com.solmetec.hotcar.fragment.MainHomeFragment;
import com.solmetec.hotcar.server.ApiError;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.util.HomeCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The 推荐 feed of 首页 (HomeListFragment) and what its rows open. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * A field initializer, and JUnit 4 makes a new instance for each test method, so each test
     * starts its own server; `tearDown` stops it.
     */
    private final StubServer server = TestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    /** The 推荐 list of 首页 once it holds rows. */
    private RecyclerView homeFeed(int rows) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = HomeViews.fragment(activity, MainHomeFragment.class).getView().findViewById(R.id.vp);
        // Reading page 0 before the adapter exists would throw, so the test waits for it first.
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        // Page 0 of the home pager is the 推荐 feed; the cast assumes the pager uses
        // FragmentAdapter.
        View feed = ((FragmentAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = feed.findViewById(R.id.rv);
        // The row count is the sign that loading has ended: 18 for the default stub data, 1 when
        // only a one-row cached page can be shown.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void feedShowsEveryRowTypePagesOnScrollIsCachedAndRefreshes() {
        RecyclerView list = homeFeed(18);
        Set<Integer> types = new HashSet<>();
        for (int i = 0; i < 18; i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // Eleven row types appear in the first 18 rows; type 4 is not among them.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11)), types);
        assertEquals(3, ((ViewGroup) HomeViews.row(list, 0).findViewById(R.id.poi_layout)).getChildCount());
        assertNotNull(HomeViews.text(HomeViews.row(list, 2), "2024 车展"));
        assertNotNull(HomeViews.text(HomeViews.row(list, 8), "宝马3系深度试驾：操控依旧是标杆"));
        // The cache holds 10 list entries while the adapter shows 18 rows, so adapter positions
        // and cached items don't map one to one.
        assertEquals(10, HomeCache.getHomeList().getList().size());

        // Scrolling to the last row loads the next page: 18 rows become 28, then scrolling to row
        // 27 brings 33, that is 10 and then 5 more rows.
        HomeViews.row(list, 17);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 28);
        HomeViews.row(list, 27);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 33);

        // The first feed item is renamed on the server, then the SwipeRefreshLayout's private
        // `mListener` is read by reflection and its `onRefresh` called, as a pull gesture would.
        // Feed item 0 is what row 8 shows, which is why the new title is expected at row 8.
        server.db.getAsJsonObject("homeList").getAsJsonArray("feed").get(0).getAsJsonObject()
                .addProperty("title", "刷新后的新文章");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.getParent(), "mListener")).onRefresh();
        // Refresh drops the two loaded extra pages and returns to the first 18 rows.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 18);
        assertNotNull(HomeViews.text(HomeViews.row(list, 8), "刷新后的新文章"));
    }

    @Test
    public void tappingBannerQuestionBrandSubjectWebCardAndCardOpensTheirPages() {
        // Each tap is followed by `assertOpened`, which takes that tap's started intent off the
        // queue before the next tap.
        RecyclerView list = homeFeed(18);
        ((ViewPager) HomeViews.row(list, 0).findViewById(R.id.vp)).getChildAt(0).performClick();
        assertOpened("page/901");
        HomeViews.row(list, 1).findViewById(R.id.iv).performClick();
        assertOpened("page/910");
        HomeViews.row(list, 3).findViewById(R.id.iv_2).performClick();
        assertOpened("page/922");
        RecyclerView strip = HomeViews.row(list, 4).findViewById(R.id.rv);
        // Lets the horizontal strip lay out its own children; before that `getChildAt(0)` can be
        // null.
        HomeViews.frames();
        strip.getChildAt(0).performClick();
        assertOpened("page/931");
        HomeViews.row(list, 5).performClick();
        assertOpened("page/941");
        HomeViews.row(list, 7).findViewById(R.id.iv).performClick();
        assertOpened("page/951");
        // Tapping row 7's image also posts one interaction to the server, with objectId 951, the
        // same id as the page it opened.
        TestSupport.idleUntil(() -> server.list("interacts").size() == 1);
        assertEquals(951, server.list("interacts").get(0).getAsJsonObject().get("objectId").getAsLong());
        HomeViews.row(list, 9).performClick();
        assertOpened("page/1002");
    }

    @Test
    public void cardsOfAnUnknownLayoutTypeShowAsLargeCards() {
        // Before loading, the first two feed items get layout types 4 and 12, neither of which is
        // in the type set above; rows 8 and 9 must still show their titles.
        JsonArray feed = server.db.getAsJsonObject("homeList").getAsJsonArray("feed");
        feed.get(0).getAsJsonObject().addProperty("layoutType", 4);
        feed.get(1).getAsJsonObject().addProperty("layoutType", 12);
        RecyclerView list = homeFeed(18);
        assertNotNull(HomeViews.text(HomeViews.row(list, 8), "宝马3系深度试驾：操控依旧是标杆"));
        assertNotNull(HomeViews.text(HomeViews.row(list, 9), "比亚迪汉EV续航实测，冬天能跑多远"));
    }

    @Test
    public void cachedPageShowsAtOnceAndAFailedLoadKeepsIt() {
        // Seeds the cache with a one-article page before MainActivity exists, and the list route
        // is made to answer with a 500 error.
        HomeCache.saveHomeList(StubServer.GSON.fromJson("{\"list\":[{\"layoutType\":2,\"title\":\"缓存里的文章\","
                + "\"keyLabel\":\"\",\"keyLabelStyle\":\"\",\"carSeries\":\"\",\"preview\":[],\"duration\":\"\"}],"
                + "\"currentPage\":1,\"totalPage\":1}", HomeListBean.DataBean.class));
        server.get("api/home/list", req -> {
            throw new ApiError(500, "服务器繁忙");
        });
        // One row means only the cached article is on screen.
        RecyclerView list = homeFeed(1);
        assertNotNull(HomeViews.text(HomeViews.row(list, 0), "缓存里的文章"));
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        HomeViews.frames();
        // After the error toast the cached row stays, and the error layout beside the list has no
        // children, so nothing covers it.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, ((ViewGroup) ((View) list.getParent().getParent()).findViewById(R.id.llayout)).getChildCount());
    }

    @Test
    public void emptyListShowsTheEmptyStateOfItsPageTypeOnScreen() {
        // logged out: no records
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleHomeListActivity.class);
        // PAGE_TYPE 8 with no user logged in; the screen must be titled 浏览记录 and show the
        // empty-state text and image.
        SingleHomeListActivity activity = Robolectric.buildActivity(SingleHomeListActivity.class,
                intent.putExtra("PAGE_TYPE", 8)).setup().get();
        View root = activity.findViewById(R.id.framelayout);
        // Layout passes run inside each check, and both the text and the tip image's drawable must
        // be present.
        TestSupport.idleUntil(() -> {
            HomeViews.frames();
            return HomeViews.text(root, "还没有记录，去首页看看吧") != null
                    && ((ImageView) root.findViewById(R.id.iv_tip)).getDrawable() != null;
        });
        assertNotNull(HomeViews.text(activity.findViewById(R.id.tv_title), "浏览记录"));
        HomeViews.frames();
        // The tip's window y plus its height must fit within the root view's height, so the
        // empty-state text is not laid out below the visible window.
        int[] at = new int[2];
        View tip = HomeViews.text(root, "还没有记录，去首页看看吧");
        tip.getLocationInWindow(at);
        assertTrue(at[1] + tip.getHeight() <= root.getRootView().getHeight());
    }

    /**
     * The URL extra must equal the stub server's full URL for the path, e.g. "page/901" for the
     * banner.
     */
    private void assertOpened(String path) {
        Intent intent = HomeViews.started();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.url(path), intent.getStringExtra("URL"));
    }
}

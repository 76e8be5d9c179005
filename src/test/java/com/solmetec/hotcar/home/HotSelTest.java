/*
 * Covers the search icons and the 热选 tab: how its list replaces a cached copy with server data,
 * how it behaves with the server down, and what its labels, hot cars and brand rows open. The
 * `activity` field is shared by the helpers: `hotSel` and the tests build MainActivity into it,
 * and `tab` clicks a bottom tab in it and returns the found fragment's view. `hotSel` waits until
 * given text appears in the 热选 list, running layout passes between checks. `cacheLabel` seeds
 * `HomeCache` before an activity is built, so the tab first shows cached data.
 */
package com.solmetec.hotcar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.CarsDetailActivity;
import com.solmetec.hotcar.activity.HomeListActivity;
import com.solmetec.hotcar.activity.MainActivity;
import com.solmetec.hotcar.activity.PersonDetailActivity;
import com.solmetec.hotcar.activity.SearchActivity;
import com.solmetec.hotcar.bean.HomeHotSelBean;
import com.solmetec.hotcar.fragment.HotDiscussFragment;
import com.solmetec.hotcar.fragment.HotSelFragment;
import com.solmetec.hotcar.fragment.MainHomeFragment;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.ui.FlowLayout;
import com.solmetec.hotcar.util.HomeCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/** The search icons, 热选 and what its labels, hot cars and brands open. */
@RunWith(RobolectricTestRunner.class)
public class HotSelTest {

    private final StubServer server = TestSupport.startServer();
    /**
     * Must be assigned before `tab` is called, since `tab` clicks inside it.
     */
    private MainActivity activity;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the view of the first added fragment of the given type; it throws if no such
     * fragment exists after the click.
     */
    private View tab(int tabId, Class<? extends androidx.fragment.app.Fragment> type) {
        activity.findViewById(tabId).performClick();
        HomeViews.frames();
        return HomeViews.fragment(activity, type).getView();
    }

    /** 热选's list once it shows text. */
    private RecyclerView hotSel(String text) {
        // Builds a fresh MainActivity on each call, replacing any earlier one in the field.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = tab(R.id.llayout_hot_sel, HotSelFragment.class).findViewById(R.id.rv);
        // Layout passes inside each check let the RecyclerView bind rows so their text can be
        // found.
        TestSupport.idleUntil(() -> {
            HomeViews.frames();
            return HomeViews.text(list, text) != null;
        });
        return list;
    }

    private void cacheLabel(String label) {
        // Stores one hot label, one car series and no brands; the label is spliced unescaped into
        // the JSON, so it must hold no quote or backslash.
        HomeCache.saveHotSel(StubServer.GSON.fromJson("{\"hotLabel\":[{\"id\":1,\"content\":\"" + label + "\"}],"
                + "\"carSeries\":[{\"id\":101,\"content\":\"缓存车\"}],\"carBrand\":[]}", HomeHotSelBean.DataBean.class));
    }

    @Test
    public void searchIconsOpenSearch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each icon's click is checked against the next started intent, which Robolectric removes
        // from its queue, so each check sees only its own tab's launch.
        HomeViews.fragment(activity, MainHomeFragment.class).getView().findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), HomeViews.started().getComponent().getClassName());
        tab(R.id.llayout_hot_sel, HotSelFragment.class).findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), HomeViews.started().getComponent().getClassName());
        tab(R.id.llayout_hot_talk, HotDiscussFragment.class).findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), HomeViews.started().getComponent().getClassName());
    }

    @Test
    public void hotSelReplacesTheCachedCopyWithTheServers() {
        // The cache is written before the activity exists, so 热选 first shows "缓存标签".
        cacheLabel("缓存标签");
        // The server answers once the cached copy is on screen, so its chips must be rebuilt.
        CountDownLatch cacheShown = new CountDownLatch(1);
        TestSupport.holdAnswers(server, "GET api/home/hotSel", cacheShown);
        RecyclerView list = hotSel("缓存标签");
        // Releases the held server answer only once the cached label is on screen.
        cacheShown.countDown();
        TestSupport.idleUntil(() -> {
            HomeViews.frames();
            return HomeViews.text(list, "热门品牌库") != null;
        });
        // The cached label must be gone after the server answer, so the chips are rebuilt rather
        // than added to.
        assertNull(HomeViews.text(list, "缓存标签"));
        FlowLayout labels = HomeViews.row(list, 1).findViewById(R.id.fl);
        // From the stub data: 16 label chips in row 1, 6 hot cars in row 3's strip, and 丰田 in row
        // 7.
        assertEquals(16, labels.getChildCount());
        assertNotNull(HomeViews.text(labels, "新能源"));
        assertEquals(6, ((RecyclerView) HomeViews.row(list, 3).findViewById(R.id.rv)).getAdapter().getItemCount());
        assertNotNull(HomeViews.text(HomeViews.row(list, 7), "丰田"));
    }

    @Test
    public void serverDownShowsNoNetLayoutOrToastsOverTheCache() {
        // With the server stopped and no cache written yet in this test, the 热选 tab fills its
        // no-network layout.
        server.stop();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup noNet = tab(R.id.llayout_hot_sel, HotSelFragment.class).findViewById(R.id.llayout);
        TestSupport.idleUntil(() -> noNet.getChildCount() > 0);

        // Then a cached copy is written and a second MainActivity built: the failure now shows a
        // toast, and the no-network layout stays empty over the cached list.
        cacheLabel("缓存标签");
        RecyclerView list = hotSel("缓存标签");
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(0, ((ViewGroup) ((View) list.getParent()).findViewById(R.id.llayout)).getChildCount());
    }

    @Test
    public void labelOpensThatSeriesFeed() {
        // The click goes to the chip's parent view, which holds the label's text.
        RecyclerView list = hotSel("新能源");
        ((View) HomeViews.text(list, "新能源").getParent()).performClick();
        Intent intent = HomeViews.started();
        assertEquals(HomeListActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is used to build the series screen, titled with the tapped label and
        // showing that series' 3 articles.
        HomeListActivity series = Robolectric.buildActivity(HomeListActivity.class, intent).setup().get();
        assertNotNull(HomeViews.text(series.findViewById(R.id.tv_title), "新能源"));
        View feed = series.findViewById(R.id.viewpager);
        TestSupport.idleUntil(() -> {
            HomeViews.frames();
            return HomeViews.text(feed, "比亚迪汉EV续航实测，冬天能跑多远") != null;
        });
        assertEquals(3, ((RecyclerView) feed.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void hotCarOpensCarDetail() {
        RecyclerView list = hotSel("热车");
        // Row 3 holds the hot-car strip; the extra layout pass gives it children before the first
        // is clicked.
        RecyclerView cars = HomeViews.row(list, 3).findViewById(R.id.rv);
        HomeViews.frames();
        cars.getChildAt(0).performClick();
        Intent intent = HomeViews.started();
        assertEquals(CarsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The whole decor view is searched, so the car name and price can be found anywhere on the
        // detail screen.
        View detail = Robolectric.buildActivity(CarsDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        TestSupport.idleUntil(() -> HomeViews.text(detail, "宝马3系") != null);
        assertNotNull(HomeViews.text(detail, "指导价 29.39-40.99万"));
    }

    @Test
    public void brandRowOpensThatBrandsPage() {
        RecyclerView list = hotSel("热门品牌库");
        // Row 5 is a brand row; it opens PersonDetailActivity with USER_ID 21 and USER_NAME 宝马.
        HomeViews.row(list, 5).performClick();
        Intent intent = HomeViews.started();
        assertEquals(PersonDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(21L, intent.getLongExtra("USER_ID", 0));
        assertEquals("宝马", intent.getStringExtra("USER_NAME"));
    }
}

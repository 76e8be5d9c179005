/*
 * Covers the 热议 tab of MainActivity and the screens reached from it: the expert, brand, user and
 * car lists, following and unfollowing, the fans and follows lists, and a person's page. The
 * openHotDiscuss helper builds MainActivity, taps the bottom tab, waits for HotDiscussFragment's
 * pager to get an adapter, then taps the named tab. The shownList helper takes the pager's current
 * page from FragmentAdapter and waits for its list to fill. The row, startNext and frames helpers
 * advance the looper 100 ms at a time instead of polling. Expected values are read from the
 * server's JSON, and addUser writes extra users into it before a screen loads.
 */
package com.solmetec.hotcar.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.CarsDetailActivity;
import com.solmetec.hotcar.activity.LoginActivity;
import com.solmetec.hotcar.activity.MainActivity;
import com.solmetec.hotcar.activity.PersonDetailActivity;
import com.solmetec.hotcar.activity.PersonListActivity;
import com.solmetec.hotcar.adapter.FragmentAdapter;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.fragment.HotDiscussFragment;
import com.solmetec.hotcar.fragment.PersonFragment;
import com.solmetec.hotcar.fragment.SearchResCarFragment;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.util.HomeCache;
import com.solmetec.hotcar.util.event.EventBusUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/** 热议 tabs, user and car lists, following, fans/follows and a person's page. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionTest {

    private final StubServer server = TestSupport.startServer();
    /**
     * Set by openHotDiscuss or by the test itself; fragment() reads main's fragment manager, so it
     * must be assigned first.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hotDiscussTabsComeFromHotTalk() {
        ViewPager pager = openHotDiscuss("热议专家");
        View tabs = hotDiscuss().getView().findViewById(R.id.tabLayout);
        for (String title : new String[]{"热议品牌", "热议汽车", "热议用户"}) {
            assertNotNull(title, text(tabs, title));
        }
        // Page index 2 of the adapter is a SearchResCarFragment.
        assertTrue(((FragmentAdapter) pager.getAdapter()).getItem(2) instanceof SearchResCarFragment);
        RecyclerView experts = shownList(pager);
        assertEquals("车评人老王", text(row(experts, 0), R.id.tv_name));
        // The first expert page holds two users, as the cache test confirms, so row 2 is the
        // trailing tip carrying hotTalk's text for tabType 1.
        assertEquals(tipText(1), text(row(experts, 2), R.id.tv_tip));
    }

    @Test
    public void anotherRefreshKeepsOneSetOfTabs() {
        ViewPager pager = openHotDiscuss("热议专家");
        EventBusUtil.postRefresh();
        frames();
        // Four pages: the three titles above plus 热议专家; a second refresh must not add another set.
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void usersPageByTenRefreshAndEndWithTheTip() throws Exception {
        // Adds twelve plain users, ids 100 to 111, so the user list needs more than one page of
        // 10.
        for (int i = 0; i < 12; i++) {
            addUser(100 + i);
        }
        RecyclerView users = shownList(openHotDiscuss("热议用户"));
        assertEquals(10, users.getAdapter().getItemCount());
        users.scrollToPosition(9);
        // Page two brings 15 rows, and the last one, at position 14, is the tip for tabType 4.
        TestSupport.idleUntil(() -> users.getAdapter().getItemCount() == 15);
        assertEquals(tipText(4), text(row(users, 14), R.id.tv_tip));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) users.getParent();
        // Reads SwipeRefreshLayout's private listener by reflection and calls it as a pull would;
        // the refresh drops back to the first page of 10.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestSupport.idleUntil(() -> users.getAdapter().getItemCount() == 10);
    }

    @Test
    public void expertsFirstPageIsCached() {
        shownList(openHotDiscuss("热议专家"));
        // After the first expert page loads, HomeCache holds its two users.
        assertEquals(2, HomeCache.getUserList().getList().size());
    }

    @Test
    public void noFansShowsTheEmptyState() {
        TestSupport.loginAs(server, 4);
        // TYPE 1 opens the fans list; user 4 has none, so the empty-state text appears under the
        // 我的粉丝 title.
        Activity list = Robolectric.buildActivity(PersonListActivity.class,
                new Intent().putExtra("TYPE", 1)).setup().get();
        TestSupport.idleUntil(() -> text(list.getWindow().getDecorView(), "还没有粉丝哦") != null);
        assertEquals("我的粉丝", text(list.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void followABrandFromItsRowAndItsPage() {
        TestSupport.loginAs(server, 4);
        RecyclerView brands = shownList(openHotDiscuss("热议品牌"));
        View bmw = row(brands, 0);
        assertEquals("宝马", text(bmw, R.id.tv_name));
        bmw.findViewById(R.id.iv_state).performClick();
        TestSupport.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Following raises brand user 21's fansCount from 1 to 2 and turns the icon to
        // ic_focus_ed.
        assertEquals(2, server.find("users", 21).get("fansCount").getAsInt());
        assertEquals(R.mipmap.ic_focus_ed, iconOf(bmw.findViewById(R.id.iv_state)));

        bmw.performClick();
        // Tapping the row starts the brand's detail page, which shows the same followed state and
        // fan count of 2.
        Activity detail = startNext(main);
        View root = detail.getWindow().getDecorView();
        TestSupport.idleUntil(() -> "已关注".equals(text(root, R.id.tv_focus)));
        assertEquals("2", text(root, R.id.tv_fans_content));
        root.findViewById(R.id.llayout_focus).performClick();
        TestSupport.idleUntil(() -> "关注".equals(text(root, R.id.tv_focus)));
        assertEquals("1", text(root, R.id.tv_fans_content));
        // Unfollowing from the detail page returns the fans to 1 and user 4's followCount to 0.
        assertEquals(0, server.find("users", 4).get("followCount").getAsInt());
    }

    @Test
    public void loggedOutFollowOpensLogin() {
        RecyclerView brands = shownList(openHotDiscuss("热议品牌"));
        row(brands, 0).findViewById(R.id.iv_state).performClick();
        // Logged out, the follow tap starts LoginActivity and fansCount stays at 1.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.find("users", 21).get("fansCount").getAsInt());
    }

    @Test
    public void logoutReloadsTheFollowStates() {
        TestSupport.loginAs(server, 1);
        RecyclerView brands = shownList(openHotDiscuss("热议品牌"));
        assertEquals(R.mipmap.ic_focus_ed, iconOf(row(brands, 0).findViewById(R.id.iv_state)));
        UserSession.logout();
        // Both steps are needed: the session is cleared, then the posted logout event makes the
        // list reload and show the unfollowed icon.
        EventBusUtil.postLogout();
        TestSupport.idleUntil(() -> iconOf(row(brands, 0).findViewById(R.id.iv_state)) == R.mipmap.ic_cross_white);
    }

    @Test
    public void carsPageFollowAndShowTheTip() {
        TestSupport.loginAs(server, 4);
        RecyclerView cars = shownList(openHotDiscuss("热议汽车"));
        assertEquals(10, cars.getAdapter().getItemCount());
        cars.scrollToPosition(9);
        // Page two adds three rows, for 13 in all; the last, at position 12, is the tip row tapped
        // below.
        TestSupport.idleUntil(() -> cars.getAdapter().getItemCount() == 13);

        View car = row(cars, 0);
        car.findViewById(R.id.view_click_state).performClick();
        TestSupport.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_focus_ed, iconOf(car.findViewById(R.id.iv_state)));
        // The server stores the followed car id, 101, under user 4's key in carFollows.
        assertEquals(101, server.db.getAsJsonObject("carFollows").getAsJsonArray("4").get(0).getAsInt());

        row(cars, 12).performClick();
        // Tapping the tip row shows a popup whose title and description come from hotTalk tabType
        // 3.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals(hotTalk(3).get("title").getAsString(), text(tip.getContentView(), R.id.tv_title));
        assertEquals(hotTalk(3).get("desc").getAsString(), text(tip.getContentView(), R.id.tv_desc));
    }

    @Test
    public void followAnsweredAfterItsRowShowsAnotherCarChangesTheCarTapped() {
        TestSupport.loginAs(server, 4);
        RecyclerView cars = shownList(openHotDiscuss("热议汽车"));
        CountDownLatch rebound = new CountDownLatch(1);
        // Answers to the follow request are held until the latch is counted down, so the row can
        // be recycled first.
        TestSupport.holdAnswers(server, "POST api/discussion/attention", rebound);
        RecyclerView.ViewHolder holder = cars.findViewHolderForAdapterPosition(0);
        holder.itemView.findViewById(R.id.view_click_state).performClick();
        // Scrolls further down until the holder tapped at position 0 is rebound to a later
        // position; getAdapterPosition is -1 while the holder is unbound, which keeps the loop
        // going.
        for (int p = 1; holder.getAdapterPosition() <= 0; p++) {
            row(cars, p);
        }
        rebound.countDown();
        TestSupport.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The late answer must update the car that was tapped, now at row 0, and not the recycled
        // holder that shows another car.
        assertEquals(R.mipmap.ic_cross_white, iconOf(holder.itemView.findViewById(R.id.iv_state)));
        assertEquals(R.mipmap.ic_focus_ed, iconOf(row(cars, 0).findViewById(R.id.iv_state)));
    }

    @Test
    public void followsFromThePersonTab() {
        TestSupport.loginAs(server, 3);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llayout_person).performClick();
        frames();
        // The follow count on the person tab opens the follows list, and the next started activity
        // is built from it.
        fragment(PersonFragment.class).getView().findViewById(R.id.tv_focus_content).performClick();
        Activity follows = startNext(main);
        View root = follows.getWindow().getDecorView();
        assertEquals("我的关注", text(root, R.id.tv_title));
        ViewPager pager = root.findViewById(R.id.viewpager);
        RecyclerView people = shownList(pager);
        assertEquals("车评人老王", text(row(people, 0), R.id.tv_name));
        assertEquals("小李看车", text(row(people, 1), R.id.tv_name));
        // Switching the indicator to the brand tab shows the brands that user 3 follows.
        text(root.findViewById(R.id.magic_indicator), "品牌").performClick();
        assertEquals("比亚迪", text(row(shownList(pager), 0), R.id.tv_name));
    }

    @Test
    public void personDetailShowsHeaderHotCarsAndTabs() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonDetailActivity.start(host, 21L, "宝马");
        Activity detail = startNext(host);
        View root = detail.getWindow().getDecorView();
        RecyclerView hotCars = root.findViewById(R.id.rv);
        // Four hot cars for brand user 21 mark the end of loading.
        TestSupport.idleUntil(() -> hotCars.getAdapter().getItemCount() == 4);
        assertEquals("官方认证", text(root, R.id.tv_user_tag));
        assertEquals("纯粹驾驶乐趣", text(root, R.id.tv_user_sign));
        assertEquals("1", text(root, R.id.tv_fans_content));
        assertEquals("关注", text(root, R.id.tv_focus));
        View toolbar = root.findViewById(R.id.toolbar);
        View title = toolbar.findViewById(R.id.tv_title);
        assertEquals("宝马", ((TextView) title).getText().toString());
        // The toolbar title's centre must match the toolbar's centre within 1 pixel.
        assertEquals(toolbar.getWidth() / 2, (title.getLeft() + title.getRight()) / 2, 1);

        ViewPager tabs = root.findViewById(R.id.vp);
        text(root.findViewById(R.id.magic_indicator), "车型").performClick();
        assertEquals("宝马3系", text(row(shownList(tabs), 0), R.id.tv_name));

        row(hotCars, 0).performClick();
        // The first hot car opens CarsDetailActivity with that car's id, 101, as the ID extra.
        Intent car = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarsDetailActivity.class.getName(), car.getComponent().getClassName());
        assertEquals(101L, car.getLongExtra("ID", 0));
    }

    // ---- helpers ----

    /** MainActivity on its 热议 tab, turned to the tab with that title. */
    private ViewPager openHotDiscuss(String title) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llayout_hot_talk).performClick();
        // The fragment, its view and its pager adapter appear at different times, so all three are
        // checked in order.
        TestSupport.idleUntil(() -> hotDiscuss() != null && hotDiscuss().getView() != null
                && ((ViewPager) hotDiscuss().getView().findViewById(R.id.vp)).getAdapter() != null);
        // Taps the tab whose text matches the title exactly; a missing title gives a
        // NullPointerException.
        text(hotDiscuss().getView().findViewById(R.id.tabLayout), title).performClick();
        frames();
        return hotDiscuss().getView().findViewById(R.id.vp);
    }

    private HotDiscussFragment hotDiscuss() {
        return fragment(HotDiscussFragment.class);
    }

    /**
     * Searches only main's top-level fragments and returns the first of the type, or null.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The list of the pager's current page, once it has rows. */
    private static RecyclerView shownList(ViewPager pager) {
        // The page comes from the adapter's getItem for the current index, and its list is then
        // waited on.
        Fragment page = ((FragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        TestSupport.idleUntil(() -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        // One more frame so the filled list lays out its rows.
        frames();
        return page.getView().findViewById(R.id.rv);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frames();
        // Unlike the row helpers in the comment tests, this does not poll: if the holder is not
        // bound after one frame, the call throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Activity startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Builds the activity named by the intent's component class, so any screen can be
            // followed from a tap.
            Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            frames();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void frames() {
        // Runs tasks due within 100 ms of looper time; work on background threads is not waited
        // for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView under root showing exactly text, or null. */
    private static TextView text(View root, String text) {
        // contentEquals compares characters exactly, and the search is depth-first, returning the
        // first match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int iconOf(ImageView view) {
        // The resource id the drawable was created from, compared with R.mipmap constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private JsonObject hotTalk(int tabType) {
        // Looks up the indexTab.hotTalk entry by tabType and throws AssertionError when none
        // matches.
        for (JsonElement e : server.db.getAsJsonObject("indexTab").getAsJsonArray("hotTalk")) {
            if (e.getAsJsonObject().get("tabType").getAsInt() == tabType) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no hotTalk " + tabType);
    }

    private String tipText(int tabType) {
        return hotTalk(tabType).get("text").getAsString();
    }

    /** One more plain user (userType 2) on the server. */
    private void addUser(long id) {
        // userType 2 places the user in the 热议用户 list; the new user is appended to the server's
        // live users array.
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("userName", "用户" + id);
        user.addProperty("avatar", "");
        user.addProperty("vipFlag", 0);
        user.addProperty("userType", 2);
        user.addProperty("tag", "");
        user.addProperty("sign", "");
        user.add("follows", new JsonArray());
        server.list("users").add(user);
    }
}

/*
 * Drives SearchActivity under Robolectric against a StubServer that each test gets for itself and
 * that tearDown stops. Every test first calls openSearch, which signs in as user 3, starts the
 * activity from the intent a plain host activity fires, and waits until the chips of fl3 are
 * filled, so the server's first answers have been shown. The helpers read chip texts from the flow
 * layouts and find the one fragment that is not hidden, which tells whether the history,
 * suggestion or result panel is showing. They also lay views out at a fixed 1080x1920, so that
 * RecyclerViews bind their rows and the row texts can be read.
 */
package com.solmetec.hotcar.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.SearchActivity;
import com.solmetec.hotcar.fragment.SearchAutoFragment;
import com.solmetec.hotcar.fragment.SearchHistoryFragment;
import com.solmetec.hotcar.fragment.SearchResultFragment;
import com.solmetec.hotcar.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** SearchActivity with its history, suggestions and result tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server through
     * this field initializer.
     */
    private final StubServer server = TestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the search as the home tab's search icon does (user 3 has a history on the server). */
    private SearchActivity openSearch() {
        TestSupport.loginAs(server, 3);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start fires an intent from home; getNextStartedActivity hands that same intent to the
        // builder below, so the activity is built as the app would start it.
        SearchActivity.start(home, "Search-Homepage");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Waiting for a chip in fl3 means the network answers have arrived; the assertions that
        // follow openSearch read the other flows without waiting.
        TestSupport.idleUntil(() -> chips(activity, R.id.fl3).size() > 0);
        return activity;
    }

    /**
     * Each child of the flow is a ViewGroup whose first child is the chip's TextView (see chip);
     * the texts come back in view order, and an empty flow gives an empty list.
     */
    private static List<String> chips(SearchActivity activity, int flowId) {
        List<String> texts = new ArrayList<>();
        ViewGroup flow = activity.findViewById(flowId);
        for (int i = 0; i < flow.getChildCount(); i++) {
            texts.add(chip(flow, i).getText().toString());
        }
        return texts;
    }

    private static TextView chip(ViewGroup flow, int i) {
        return (TextView) ((ViewGroup) flow.getChildAt(i)).getChildAt(0);
    }

    /** The fragment the search frame shows. */
    private static Fragment shown(SearchActivity activity) {
        // Returns the first fragment in the manager's list that is not hidden, which relies on the
        // search frame hiding the panels it does not show; it gives null when every fragment is
        // hidden.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static void layout(View view) {
        // Exact specs force a size, so a RecyclerView gets room to create and bind its visible
        // rows; without a layout pass, findViewHolderForAdapterPosition can give null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A result page's list, shown and laid out. */
    private static RecyclerView resultList(SearchActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.vp);
        // Passing false switches the page without a smooth scroll, and the decor view is laid out
        // next so the ViewPager creates the page's fragment before it is looked up.
        pager.setCurrentItem(page, false);
        layout(activity.getWindow().getDecorView());
        // The cast fails unless the result panel is showing; "android:switcher:<pager
        // id>:<position>" is the tag FragmentPagerAdapter gives its page fragments.
        Fragment f = ((SearchResultFragment) shown(activity)).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":" + page);
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        layout(rv);
        return rv;
    }

    /** The texts of a result page's list, laid out. */
    private static String pageText(SearchActivity activity, int page) {
        // Each text is followed by '|': rows "A" and "B" give "A|B|". Only rows bound within the
        // 1920-pixel height are read.
        StringBuilder text = new StringBuilder();
        collect(resultList(activity, page), text);
        return text.toString();
    }

    /**
     * Walks the tree depth first; any TextView subclass counts, and views that are neither a
     * TextView nor a group add nothing.
     */
    private static void collect(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void imeSearch(SearchActivity activity, String text) {
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(text);
        // Fires the keyboard's search action as the IME key would; the idle below runs only tasks
        // already posted, so results that come back later still need idleUntil.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void historyHotLabelsAndHotCarsShow_chipSearches() {
        SearchActivity activity = openSearch();
        assertEquals(List.of("比亚迪汉", "新能源", "丰田凯美瑞"), chips(activity, R.id.fl));
        assertEquals("宝马3系", chips(activity, R.id.fl2).get(2));
        assertEquals("宝马3系", chips(activity, R.id.fl3).get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_history_clear).getVisibility());

        // Chip 1 of fl2 is "SUV", as the assertions below show; the keyword it searches moves to
        // the front of the history in fl.
        chip(activity.findViewById(R.id.fl2), 1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("SUV", activity.getKeyword());
        assertEquals("SUV", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        assertTrue(shown(activity) instanceof SearchResultFragment);
        assertEquals("SUV", chips(activity, R.id.fl).get(0));
    }

    private AlertDialog askClear(SearchActivity activity) {
        activity.findViewById(R.id.iv_history_clear).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private int serverHistory() {
        // The server keeps each user's history under the user id as a string key; "3" matches the
        // user that openSearch signs in as.
        return server.db.getAsJsonObject("searchHistory").getAsJsonArray("3").size();
    }

    @Test
    public void confirmClearsHistoryOnServer() {
        SearchActivity activity = openSearch();
        askClear(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing reaches the server asynchronously, so the test waits for the array to empty
        // before checking that the history views are hidden.
        TestSupport.idleUntil(() -> serverHistory() == 0);
        assertEquals(View.GONE, activity.findViewById(R.id.fl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_history).getVisibility());
    }

    @Test
    public void cancelKeepsHistory() {
        SearchActivity activity = openSearch();
        askClear(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, chips(activity, R.id.fl).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl).getVisibility());
        assertEquals(3, serverHistory());
    }

    @Test
    public void typingSuggests_tapSearches_emptyingShowsHistory() {
        SearchActivity activity = openSearch();
        EditText box = activity.findViewById(R.id.et_search);
        // Non-empty text swaps in the suggestion panel at once, with no looper idle, while the
        // suggestions themselves arrive later (see the wait below).
        box.setText("宝马");
        assertTrue(shown(activity) instanceof SearchAutoFragment);
        RecyclerView rv = shown(activity).getView().findViewById(R.id.rv);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        // The adapter has items now, but rows are bound only after a layout pass.
        layout(rv);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("宝马3系", ((TextView) first.findViewById(R.id.tv)).getText().toString());

        first.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("宝马3系", activity.getKeyword());
        assertTrue(shown(activity) instanceof SearchResultFragment);

        // Emptying the box brings the history back at once.
        box.setText("");
        assertTrue(shown(activity) instanceof SearchHistoryFragment);
    }

    @Test
    public void resultTabsFilteredByKeyword_newKeywordRefreshes() throws InterruptedException {
        // Ten copies of user 4 with names containing 张三 (ids 100 to 109) give, together with the
        // row 驾驶者张三 that the test expects, the 11 user results counted below, more than one page.
        for (int i = 0; i < 10; i++) {
            JsonObject friend = server.find("users", 4).deepCopy();
            friend.addProperty("id", 100 + i);
            friend.addProperty("userName", "张三的车友" + i);
            server.list("users").add(friend);
        }
        SearchActivity activity = openSearch();
        imeSearch(activity, "宝马");
        assertEquals("宝马", chips(activity, R.id.fl).get(0));
        assertTrue(shown(activity) instanceof SearchResultFragment);
        TestSupport.idleUntil(() -> pageText(activity, 0).contains("宝马3系深度试驾"));
        assertFalse(pageText(activity, 0).contains("比亚迪汉EV"));

        // every list matches ignoring case, as the suggestions do
        imeSearch(activity, "x5");
        TestSupport.idleUntil(() -> pageText(activity, 0).contains("宝马X5长测"));
        TestSupport.idleUntil(() -> pageText(activity, 2).contains("宝马X5"));
        assertFalse(pageText(activity, 2).contains("宝马3系"));

        imeSearch(activity, "张三");
        // A new keyword puts the pager back on its first tab.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        TestSupport.idleUntil(() -> !pageText(activity, 0).contains("宝马X5长测"));
        // 用户, shown for the first time after two new keywords, loads page 1 once, then page 2 at its end
        TestSupport.idleUntil(() -> resultList(activity, 1).getAdapter().getItemCount() >= 11);
        // The sleep and one more idle let any further page load arrive, so the exact count of 11
        // would show a repeated or extra load.
        Thread.sleep(500);
        TestSupport.idleUntil(() -> true);
        assertEquals(11, resultList(activity, 1).getAdapter().getItemCount());
        assertTrue(pageText(activity, 1).contains("驾驶者张三"));
        assertFalse(pageText(activity, 1).contains("李四"));

        // Clearing the box shows history at once, with no idle; back then finishes the activity.
        activity.findViewById(R.id.iv_clear).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        assertTrue(shown(activity) instanceof SearchHistoryFragment);
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyKeywordIsNotSearched() {
        SearchActivity activity = openSearch();
        // A keyword of spaces counts as empty: nothing is searched, the history panel stays, and
        // no chip is added to the three.
        imeSearch(activity, "   ");
        assertEquals("", activity.getKeyword());
        assertTrue(shown(activity) instanceof SearchHistoryFragment);
        assertEquals(3, chips(activity, R.id.fl).size());
    }
}

/*
 * Tests the 我的 tab of MainActivity in both login states against a stub server. personTab clicks
 * the tab, idles the main looper and returns the PersonFragment's view; it is static so LoginTest
 * can reuse it. row scrolls the menu so a position gets a bound view holder, and clickRow clicks
 * that row and returns the activity started on the activity field. The tests check header texts
 * and row counts (3 logged out, 7 logged in), the new-message dot, a logout that happens before
 * the profile requests are answered, and the target screen and extras of each menu row.
 */
package com.solmetec.hotcar.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.AccountActivity;
import com.solmetec.hotcar.activity.LoginActivity;
import com.solmetec.hotcar.activity.MainActivity;
import com.solmetec.hotcar.activity.MessageActivity;
import com.solmetec.hotcar.activity.SettingActivity;
import com.solmetec.hotcar.activity.SingleHomeListActivity;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.fragment.PersonFragment;
import com.solmetec.hotcar.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The 我的 tab logged out and logged in, and where its menu rows lead. */
@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {

    private final StubServer server = TestSupport.startServer();
    /**
     * clickRow reads started activities from this field, so a test must set it, directly or
     * through openPersonTab, before calling clickRow.
     */
    private MainActivity activity;

    @After
    public void tearDown() {
        server.stop();
    }

    private View openPersonTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return personTab(activity);
    }

    /** Selects the 我的 tab of activity; its PersonFragment's view. */
    static View personTab(MainActivity activity) {
        activity.findViewById(R.id.llayout_person).performClick();
        // The tab switch is completed on the main looper; idling it lets getFragments include the
        // PersonFragment.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                return f.getView();
            }
        }
        // Fails the test when the tab switch produced no PersonFragment.
        throw new AssertionError("no PersonFragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.rv);
        // Rows outside the visible area have no view holder until scrolled to; 100 ms of idle time
        // lets layout run, and a still unbound row throws on itemView.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent clickRow(View root, int position) {
        row(root, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutShowsPromptAndThreeRowsAndHeaderOpensLogin() {
        View root = openPersonTab();
        assertEquals("登录之后获取更多权限", text(root, R.id.tv_user_name));
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Logged out, the fans count is hidden but still takes its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_fans_content).getVisibility());

        // Tapping the logged-out header starts LoginActivity.
        root.findViewById(R.id.tv_not_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInFillsHeaderFromServerAndNewMsgDotClearsWhenOpened() {
        TestSupport.loginAs(server, 1);
        View root = openPersonTab();
        // Header fields are filled from the server's answers, so the test waits for both the
        // counts and the tag before reading the other fields.
        TestSupport.idleUntil(() -> "2".equals(text(root, R.id.tv_fans_content)) && "资深车评人".equals(text(root, R.id.tv_user_tag)));
        assertEquals("车评人老王", text(root, R.id.tv_user_name));
        assertEquals("2", text(root, R.id.tv_focus_content));
        assertEquals("十年试驾经验，只说真话", text(root, R.id.tv_user_sign));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(7, ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount());

        // Row 3 is 消息通知; its dot turns visible once the new-message check returns, and opening
        // MessageActivity hides it and clears UserSession.hasNewMsg.
        TestSupport.idleUntil(() -> row(root, 3).findViewById(R.id.iv_poi).getVisibility() == View.VISIBLE);
        assertEquals("消息通知", text(row(root, 3), R.id.tv_title));
        assertEquals(MessageActivity.class.getName(), clickRow(root, 3).getComponent().getClassName());
        assertEquals(View.GONE, row(root, 3).findViewById(R.id.iv_poi).getVisibility());
        assertTrue(!UserSession.hasNewMsg());
    }

    @Test
    public void logoutBeforeTheProfileAnswersArriveStaysLoggedOut() {
        TestSupport.loginAs(server, 1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // the tab asks for the profile and new messages; the answers wait on the main looper until after the logout
        activity.findViewById(R.id.llayout_person).performClick();
        // The logout click comes before the main looper has run, so the profile and message
        // answers are handled only after the user is logged out.
        setting.findViewById(R.id.tv_loginout).performClick();
        // hasNewMsg turning true shows the late answer was processed; the tab must still show the
        // logged-out header and 3 rows.
        TestSupport.idleUntil(UserSession::hasNewMsg);
        View root = personTab(activity);
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("登录之后获取更多权限", text(root, R.id.tv_user_name));
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        TestSupport.loginAs(server, 1);
        View root = openPersonTab();
        // Rows 0 to 2 open SingleHomeListActivity with PAGE_TYPE 7, 6 and 8 in that order; the
        // default of -1 makes a missing extra fail.
        int[] pageTypes = {7, 6, 8};
        for (int i = 0; i < 3; i++) {
            Intent intent = clickRow(root, i);
            assertEquals(SingleHomeListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(pageTypes[i], intent.getIntExtra("PAGE_TYPE", -1));
        }
        // Row 3 is skipped here; row 4 opens the stub server's feedback page in WebActivity, and
        // rows 5 and 6 open account management and settings.
        Intent feedback = clickRow(root, 4);
        assertEquals(WebActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(server.url("page/feedback"), feedback.getStringExtra("URL"));
        assertEquals(AccountActivity.class.getName(), clickRow(root, 5).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), clickRow(root, 6).getComponent().getClassName());
    }
}

/*
 * Drives the comment list of content 1001: inline replies, liking and unliking, replying, posting,
 * blank-text refusal, logged-out redirection, paging and the expand state. The open method starts
 * the screen through CommentActivity.start from a bare host and waits for the first page of 10
 * rows. The row method scrolls and polls until a holder is bound. The send method types into the
 * composer and taps send. The text helper is package-visible and shared with CommentSecTest.
 * Results are checked in the views after rebinding and in the server's JSON.
 */
package com.solmetec.hotcar.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.CommentActivity;
import com.solmetec.hotcar.activity.LoginActivity;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.ui.ExpandToggleSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** 全部评论 of a content: comments with replies, like, reply, new comment, paging. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private final StubServer server = TestSupport.startServer();
    private CommentActivity activity;
    private RecyclerView list;

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommentActivity.start(host, 1001L, null);
        activity = Robolectric.buildActivity(CommentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.rv);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    private View row(int position) {
        list.scrollToPosition(position);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the row
     * has no such view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.editText)).setText(text);
        activity.findViewById(R.id.tv_push).performClick();
    }

    @Test
    public void commentsWithRepliesLikeAndReplyReachTheServer() {
        TestSupport.loginAs(server, 3);
        open();
        View row = row(0);
        assertEquals("车评人老王", text(row, R.id.tv_name));
        // The header counts all four replies while only two inline slots, m1 and m2, are filled.
        assertEquals("查看全部回复（4）", text(row, R.id.tv_see_all));
        assertEquals("李四: 回复@车评人老王 : 老王说得对", text(row, R.id.tv_content_m1));
        assertEquals("车评人老王: 回复@小李看车 : 感谢分享", text(row, R.id.tv_content_m2));

        row.findViewById(R.id.llyout_comment).performClick();
        // One tap as user 3 moves the count from 12 to 13.
        TestSupport.idleUntil(() -> "13".equals(text(row(0), R.id.tv_comment)));
        list.getAdapter().notifyDataSetChanged();
        assertEquals("13", text(row(0), R.id.tv_comment));
        // After a full rebind the liked state still shows in colour 0xFFE62E2E and the pressed
        // icon.
        assertEquals(0xFFE62E2E, ((TextView) row(0).findViewById(R.id.tv_comment)).getCurrentTextColor());
        assertEquals(R.mipmap.ic_like_preseed,
                shadowOf(((ImageView) row(0).findViewById(R.id.iv_comment)).getDrawable()).getCreatedFromResId());
        // The server records the liker's id, 3.
        assertEquals(3, server.find("comments", 5001).getAsJsonArray("likedBy").get(0).getAsInt());
        // A second tap unlikes: the count returns to 12 and the likedBy array is emptied.
        row(0).findViewById(R.id.llyout_comment).performClick();
        TestSupport.idleUntil(() -> "12".equals(text(row(0), R.id.tv_comment)));
        assertEquals(0, server.find("comments", 5001).getAsJsonArray("likedBy").size());

        row(0).findViewById(R.id.llayout_reply2).performClick();
        assertEquals("回复@车评人老王", ((EditText) activity.findViewById(R.id.editText)).getHint().toString());
        send("好的");
        // The new reply takes the first inline slot and the reply total rises from 4 to 5.
        TestSupport.idleUntil(() -> "驾驶者张三: 回复@车评人老王 : 好的".equals(text(row(0), R.id.tv_content_m1)));
        assertEquals("查看全部回复（5）", text(row(0), R.id.tv_see_all));

        // This send posts a top-level comment, which the test can only see if the previous send
        // ended reply mode.
        send("新的评论");
        TestSupport.idleUntil(() -> "新的评论".equals(text(row(0), R.id.tv_content)));
        assertEquals("驾驶者张三", text(row(0), R.id.tv_name));
    }

    @Test
    public void threeInlineRepliesShowTheFirstTwo() {
        // Wraps the real list route and appends the second reply again, so the first comment
        // carries three inline replies.
        StubServer.Handler real = TestSupport.route(server, "GET api/comment/list");
        server.get("api/comment/list", req -> {
            JsonObject page = (JsonObject) real.handle(req);
            JsonArray replies = page.getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("replyList");
            replies.add(replies.get(1));
            return page;
        });
        open();
        // Only the first two replies fill the two inline slots; the extra one does not shift them.
        assertEquals("李四: 回复@车评人老王 : 老王说得对", text(row(0), R.id.tv_content_m1));
        assertEquals("车评人老王: 回复@小李看车 : 感谢分享", text(row(0), R.id.tv_content_m2));
    }

    @Test
    public void emptyTextIsRefused() {
        TestSupport.loginAs(server, 3);
        open();
        // Whitespace-only text is refused with a toast, and the server's comment count stays at
        // 13.
        send("   ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(13, server.list("comments").size());
    }

    @Test
    public void loggedOutLikeOpensLoginFirst() {
        open();
        row(0).findViewById(R.id.llyout_comment).performClick();
        // Logged out, the like tap starts LoginActivity and leaves the count at 12.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("12", text(row(0), R.id.tv_comment));
    }

    @Test
    public void scrollingToTheEndLoadsPageTwo() {
        open();
        // Showing the last row of page one, position 9, triggers page two, which brings the total
        // to 12.
        list.scrollToPosition(9);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void longCommentCollapsesAndExpandsAndKeepsItsStateOnRebind() {
        open();
        // Row 1 holds a long comment that starts collapsed.
        TextView content = row(1).findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().endsWith("...展开"));
        ExpandToggleSpan toggle = ((Spanned) content.getText()).getSpans(0, content.length(), ExpandToggleSpan.class)[0];
        toggle.onClick(content);
        assertTrue(content.getText().toString().endsWith("推荐给喜欢驾驶的朋友。收起"));

        list.getAdapter().notifyDataSetChanged();
        // After rebinding, the row still ends with the collapse label, so the expanded state
        // survived.
        TestSupport.idleUntil(() -> text(row(1), R.id.tv_content).endsWith("收起"));
    }
}

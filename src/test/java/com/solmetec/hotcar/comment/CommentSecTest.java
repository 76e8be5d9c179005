/*
 * Exercises the comment-detail screen, and in one test the comment-list screen, for content 1001
 * and its comment 5001. Each test gets its own server from the field initializer. The open method
 * launches the screen through the app's static start method from a bare host activity, so the test
 * uses the intent the app itself builds, then waits for the adapter to reach an expected size.
 * Assertions read both the bound rows and the server's JSON, so likes and replies are checked on
 * both sides.
 */
package com.solmetec.hotcar.comment;

import static com.solmetec.hotcar.comment.CommentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.CommentActivity;
import com.solmetec.hotcar.activity.CommentSecActivity;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.ui.ExpandToggleSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 评论详情, one comment with all its replies. */
@RunWith(RobolectricTestRunner.class)
public class CommentSecTest {

    /**
     * JUnit creates a new instance per test, so each test starts its own server, with the event
     * bus and preferences reset by startServer.
     */
    private final StubServer server = TestSupport.startServer();
    private Activity activity;
    private RecyclerView list;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * count is the adapter size to wait for; only the detail screen is given comment 5001, while
     * the list screen gets null as its second argument.
     */
    private void open(Class<? extends Activity> screen, int count) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (screen == CommentSecActivity.class) {
            CommentSecActivity.start(host, 1001L, 5001L);
        } else {
            CommentActivity.start(host, 1001L, null);
        }
        // getNextStartedActivity consumes the intent that start recorded on the host.
        activity = Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.rv);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == count);
    }

    /**
     * RecyclerView binds only positions near the viewport, so the row is scrolled to first and the
     * holder is polled for until bound.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void commentAndAllRepliesWithLikeAndReply() {
        TestSupport.loginAs(server, 3);
        // Five rows: the comment at position 0 followed by its four replies, the same total the
        // list screen shows as 查看全部回复（4）.
        open(CommentSecActivity.class, 5);
        assertEquals("车评人老王", text(row(0), R.id.tv_name));
        assertEquals("这代3系操控依旧是同级标杆，推荐试驾。", text(row(0), R.id.tv_content));
        // Liking as user 3 raises the comment's count from 12 to 13.
        row(0).findViewById(R.id.llayout_comment).performClick();
        TestSupport.idleUntil(() -> "13".equals(text(row(0), R.id.tv_comment)));
        assertEquals("驾驶者张三: 回复@车评人老王 : 同意，方向很准", text(row(1), R.id.tv_content));

        row(1).findViewById(R.id.llayout_comment).performClick();
        TestSupport.idleUntil(() -> "2".equals(text(row(1), R.id.tv_comment)));
        // The first comment's first reply now holds exactly one liker on the server.
        assertEquals(1, server.list("comments").get(0).getAsJsonObject().getAsJsonArray("replies")
                .get(0).getAsJsonObject().getAsJsonArray("likedBy").size());
        // Rebinding every row from adapter data proves the new counts are kept in the items, not
        // only in the views.
        list.getAdapter().notifyDataSetChanged();
        assertEquals("13", text(row(0), R.id.tv_comment));
        assertEquals("2", text(row(1), R.id.tv_comment));

        // Tapping a reply row switches the composer to reply to that reply's author, seen in the
        // hint.
        row(2).performClick();
        assertEquals("回复@小李看车", ((EditText) activity.findViewById(R.id.editText)).getHint().toString());
        ((EditText) activity.findViewById(R.id.editText)).setText("谢谢分享");
        activity.findViewById(R.id.tv_push).performClick();
        // The sent reply is appended as a sixth row, at position 5, authored by the logged-in
        // user.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("驾驶者张三: 回复@小李看车 : 谢谢分享", text(row(5), R.id.tv_content));
    }

    @Test
    public void longReplyShowsItsBodyOnceAndKeepsItsStateOnRebind() {
        open(CommentSecActivity.class, 5);
        TextView content = row(2).findViewById(R.id.tv_content);
        // Collapsed text ends with the ellipsis and the expand label.
        assertTrue(content.getText().toString().endsWith("...展开"));
        toggle(content);
        String body = server.find("comments", 5002).get("content").getAsString();
        // Expanded text is author, reply target, the full body from the server exactly once, then
        // the collapse label.
        assertEquals("小李看车: 回复@驾驶者张三 : " + body + "收起", content.getText().toString());

        list.getAdapter().notifyDataSetChanged();
        // After a full rebind the row stays expanded, so the expand state is kept per item.
        TestSupport.idleUntil(() -> text(row(2), R.id.tv_content).endsWith("收起"));
        toggle(row(2).findViewById(R.id.tv_content));
        assertTrue(text(row(2), R.id.tv_content).endsWith("...展开"));
    }

    /**
     * Calls the click handler of the first ExpandToggleSpan in the text directly; an empty span
     * array throws ArrayIndexOutOfBoundsException.
     */
    private static void toggle(TextView content) {
        ((Spanned) content.getText()).getSpans(0, content.length(), ExpandToggleSpan.class)[0].onClick(content);
    }

    @Test
    public void replyWithoutReplyUserShowsItsAuthorAndBodyInBothScreens() {
        // Strips replyUserId from every reply of comment 5001 before any screen loads, so replies
        // render without a reply-to part.
        for (JsonElement r : server.find("comments", 5001).getAsJsonArray("replies")) {
            ((JsonObject) r).remove("replyUserId");
        }
        // The list screen's first page has 10 rows; opening the detail screen next reassigns
        // activity and list.
        open(CommentActivity.class, 10);
        assertNameAndBody(row(0).findViewById(R.id.tv_content_m1), "李四", "老王说得对");
        open(CommentSecActivity.class, 5);
        assertNameAndBody(row(1).findViewById(R.id.tv_content), "驾驶者张三", "同意，方向很准");
    }

    /** The text is "name: body", the first clickable span ends with the name and the last starts there. */
    private static void assertNameAndBody(TextView view, String name, String body) {
        // Example: for 李四 the text is 李四: 老王说得对, and the name's length, 2, must be both the end of
        // the first clickable span and the start of the last.
        assertEquals(name + ": " + body, view.getText().toString());
        Spanned text = (Spanned) view.getText();
        assertEquals(name.length(), text.getSpanEnd(text.getSpans(0, 1, ClickableSpan.class)[0]));
        assertEquals(name.length(), text.getSpanStart(text.getSpans(text.length() - 1, text.length(), ClickableSpan.class)[0]));
    }
}

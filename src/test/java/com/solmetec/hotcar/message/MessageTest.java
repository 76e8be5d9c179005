package com.solmetec.hotcar.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.CommentActivity;
import com.solmetec.hotcar.activity.CommentSecActivity;
import com.solmetec.hotcar.activity.MessageActivity;
import com.solmetec.hotcar.activity.PersonDetailActivity;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.fragment.MsgCommentFragment;
import com.solmetec.hotcar.fragment.MsgPushFragment;
import com.solmetec.hotcar.server.ApiError;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.util.net.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 消息通知 with its 评论 and 推送 tabs, and where a comment message leads. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private final StubServer server = TestSupport.startServer();
    private MessageActivity activity;

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView open(long userId) {
        TestSupport.loginAs(server, userId);
        activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        return list(MsgCommentFragment.class);
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no " + page);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void commentTabShowsMessagesAndCountsThenPushTabShowsPushes() {
        RecyclerView comments = open(3);
        TestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 10
                && "9".equals(text(activity.getWindow().getDecorView(), R.id.tv_comment_count)));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_like_count)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View row = comments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("车评人老王 回复了你的评论", text(row, R.id.tv_title));
        assertEquals("说得对，这车底盘确实扎实", text(row, R.id.tv_content));
        assertEquals("我的评论：操控是真的好", text(row, R.id.tv_comment));
        assertEquals("宝马3系深度试驾：操控依旧是标杆", text(row, R.id.tv_detial_title));
        assertEquals("03:10", text(row, R.id.tv_detial_time));

        // the 推送 title of the indicator
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(0);
        assertEquals("推送", ((TextView) titles.getChildAt(1)).getText().toString());
        titles.getChildAt(1).performClick();
        TestSupport.idleUntil(() -> list(MsgPushFragment.class).getAdapter().getItemCount() == 6);
    }

    @Test
    public void scrollingToTheEndLoadsPageTwo() {
        RecyclerView comments = open(3);
        TestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 10);
        comments.scrollToPosition(9);
        TestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 12);
    }

    @Test
    public void noMessagesShowsEmptyState() {
        open(4);
        ViewGroup empty = ((View) list(MsgCommentFragment.class).getParent()).findViewById(R.id.llayout);
        TestSupport.idleUntil(() -> empty.getChildCount() == 1);
        assertEquals("暂无消息", text(empty, R.id.empty_view_tip));
    }

    @Test
    public void failedFirstPagesHideLoadingAndShowTheError() {
        server.get("api/message/list", req -> {
            throw new ApiError(500, "服务器繁忙");
        });
        server.get("api/message/push", req -> {
            throw new IllegalStateException("down");
        });
        ViewGroup error = ((View) open(3).getParent()).findViewById(R.id.llayout);
        TestSupport.idleUntil(() -> error.getChildCount() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.<ViewPager>findViewById(R.id.vp).setCurrentItem(1);
        ViewGroup pushError = ((View) list(MsgPushFragment.class).getParent()).findViewById(R.id.llayout);
        TestSupport.idleUntil(() -> pushError.getChildCount() == 1);
    }

    /** The server's answer to checkNewMsg for the logged-in user. */
    private static int hasNew() {
        return ApiClient.getService().checkNewMsg().toBlocking().single().getData().getHasNew();
    }

    @Test
    public void aLikeAndAReplyPostedInTheAppReachTheAuthorUnreadUntilListed() {
        TestSupport.loginAs(server, 4);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommentSecActivity.start(host, 1001L, 5001L);
        Activity comment = Robolectric.buildActivity(CommentSecActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView replies = comment.findViewById(R.id.rv);
        TestSupport.idleUntil(() -> replies.getAdapter().getItemCount() == 5);
        replies.scrollToPosition(3);
        TestSupport.idleUntil(() -> replies.findViewHolderForAdapterPosition(3) != null);
        View thanks = replies.findViewHolderForAdapterPosition(3).itemView;
        thanks.findViewById(R.id.llayout_comment).performClick();
        TestSupport.idleUntil(() -> "3".equals(text(thanks, R.id.tv_comment)));
        replies.scrollToPosition(0);
        TestSupport.idleUntil(() -> replies.findViewHolderForAdapterPosition(0) != null);
        replies.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) comment.findViewById(R.id.editText)).setText("老王说得好");
        comment.findViewById(R.id.tv_push).performClick();
        TestSupport.idleUntil(() -> replies.getAdapter().getItemCount() == 6);
        assertEquals(0, hasNew());

        TestSupport.loginAs(server, 1);
        assertEquals(1, hasNew());
        RecyclerView messages = open(1);
        TestSupport.idleUntil(() -> messages.getAdapter().getItemCount() == 4);
        assertEquals("李四 回复了你的评论", text(messages.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals("老王说得好", text(messages.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content));
        assertEquals("李四 赞了你的评论", text(messages.findViewHolderForAdapterPosition(1).itemView, R.id.tv_title));
        assertEquals(0, hasNew());
    }

    @Test
    public void rowOpensProfileContentOrComments() {
        RecyclerView comments = open(3);
        TestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 10);
        View row = comments.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.iv_head).performClick();
        assertEquals(PersonDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.constraintLayout2).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url("page/1001"), web.getStringExtra("URL"));

        row.performClick();
        Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(1001L, comment.getSerializableExtra("CONTENT_ID"));
        assertEquals(5001L, comment.getSerializableExtra("COMMENT_ID"));
    }
}

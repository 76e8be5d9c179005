/*
 * Tests the account management screen for stub user 1. setUp logs in, builds AccountActivity and
 * waits for its six rows: two label rows and four account rows. row renders a row either as its
 * label text or as "title | state", and the tests compare these strings before and after clicks.
 * The server's accounts list and users records confirm what the screen sent. The share API stub is
 * reset after each test because tests change its settings.
 */
package com.solmetec.hotcar.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.AccountActivity;
import com.solmetec.hotcar.server.StubServer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 账号管理 lists the phone and third-party accounts; binds QQ; changes the phone number. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final StubServer server = TestSupport.startServer();
    private AccountActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.loginAs(server, 1);
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        list = activity.findViewById(R.id.rv);
        // Six rows for user 1: the phone label, the phone, the third-party label, then QQ, WeChat
        // and Weibo.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6);
    }

    @After
    public void tearDown() {
        // The share stub is configured through static calls such as setInstalled, so it is reset
        // to keep one test's settings out of the next.
        UMShareAPI.reset();
        server.stop();
    }

    /** "title | state" of the row at position (a label row gives its text). */
    private String row(int position) {
        // Idles first so pending adapter updates are bound; an unbound position gives a null view
        // holder, and the next line would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        TextView label = item.findViewById(R.id.tv_label);
        // Only label rows have tv_label; account rows are read from their title and state views.
        if (label != null) {
            return label.getText().toString();
        }
        return ((TextView) item.findViewById(R.id.tv_title)).getText() + " | "
                + ((TextView) item.findViewById(R.id.tv_state)).getText();
    }

    @Test
    public void listsBindingStateAndBindsQq() {
        assertEquals("手机号", row(0));
        assertEquals("13800000001 | 更换手机号", row(1));
        assertEquals("第三方账号", row(2));
        assertEquals("QQ | 未绑定", row(3));
        assertEquals("微信 | 老王的微信", row(4));
        assertEquals("微博 | 未绑定", row(5));

        // Clicking the unbound QQ row signs in and binds it, so its state changes to 已绑定.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestSupport.idleUntil(() -> row(3).equals("QQ | 已绑定"));
    }

    @Test
    public void aBoundPlatformIsNotBoundAgain() {
        // a sign-in would first check for the platform's app and say that it is missing
        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, false);
        // WeChat is already bound, and with its app reported missing any sign-in attempt would
        // toast, so the absence of a toast shows no sign-in was started.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertNull(ShadowToast.getLatestToast());
        assertEquals("微信 | 老王的微信", row(4));

        // a QQ account bound meanwhile on another phone: the server refuses a second one
        JsonObject qq = new JsonObject();
        qq.addProperty("userId", 1);
        qq.addProperty("type", 1);
        qq.addProperty("uid", "qq-laowang");
        qq.addProperty("showName", "老王的QQ");
        // The server now holds a QQ account that the screen still shows as unbound; the bind is
        // refused with a toast, the row stays 未绑定 and the list stays at two accounts.
        server.list("accounts").add(qq);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestSupport.idleUntil(() -> "已绑定QQ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("QQ | 未绑定", row(3));
        assertEquals(2, server.list("accounts").size());
    }

    @Test
    public void phoneRowChangesTheNumber() {
        // The phone row opens a dialog; the code for the new number is read back from the server
        // with LoginTest.codeSentTo.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900000011");
        dialog.findViewById(R.id.tv_get_code).performClick();
        TestSupport.idleUntil(() -> LoginTest.codeSentTo(server, "13900000011") != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(LoginTest.codeSentTo(server, "13900000011"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> row(1).equals("13900000011 | 更换手机号"));
        // Both the row and the server's user record must show the new number.
        assertEquals("13900000011", server.find("users", 1).get("phone").getAsString());
    }
}

/*
 * Tests phone login and third-party sign-in starting from LoginActivity, which is rebuilt with a
 * fresh stub server for every test. requestCode types a phone, taps the code button and builds
 * AuthActivity from the intent it started. codeSentTo reads the code the server stored for that
 * phone, so a test can type the real code or a different one. A third-party sign-in either starts
 * BindPhoneActivity for an account without a phone or logs in at once when the share stub returns
 * a uid that is already bound. Success shows in UserSession and in both screens finishing.
 */
package com.solmetec.hotcar.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.AuthActivity;
import com.solmetec.hotcar.activity.BindPhoneActivity;
import com.solmetec.hotcar.activity.LoginActivity;
import com.solmetec.hotcar.activity.MainActivity;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.server.StubServer;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Phone login with the server's verification code, and third-party sign-in (binding a phone when unbound). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final StubServer server = TestSupport.startServer();
    /**
     * Field initializers run in textual order, so the server is already started when the login
     * activity is built.
     */
    private final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @After
    public void tearDown() {
        // Resets the auth result that thirdPartyWithBoundPhoneLogsInAtOnce sets through a static
        // call, so it cannot leak into other tests.
        UMShareAPI.reset();
        server.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The code the server sent to phone (it keeps it until used). */
    static String codeSentTo(StubServer server, String phone) {
        // Reads under the server's monitor; it returns null until a code for the phone has been
        // stored, which callers wait for.
        synchronized (server) {
            JsonElement code = server.db.getAsJsonObject("codes").get(phone);
            return code == null ? null : code.getAsString();
        }
    }

    /** Asks for a code on the login screen and opens the AuthActivity it starts. */
    private AuthActivity requestCode(String phone) {
        // On the login screen the phone number goes into the field whose id is et_pwd.
        type(login, R.id.et_pwd, phone);
        login.findViewById(R.id.tv_to_auth).performClick();
        // peek leaves the intent in place while waiting; getNextStartedActivity then takes it.
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
    }

    @Test
    public void rightCodeLogsInClosesBothScreensAndUpdatesPersonTab() {
        // The person tab is shown before logging in, so the later name check proves the tab
        // updates itself on login.
        View person = PersonFragmentTest.personTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        AuthActivity auth = requestCode("13900000009");
        type(auth, R.id.et_code, codeSentTo(server, "13900000009"));
        auth.findViewById(R.id.tv_submit).performClick();
        TestSupport.idleUntil(UserSession::isLoggedIn);
        assertTrue(auth.isFinishing());
        assertTrue(login.isFinishing());
        TestSupport.idleUntil(() -> UserSession.getUserName().equals(
                ((TextView) person.findViewById(R.id.tv_user_name)).getText().toString()));
        // A phone login for this number yields a user name starting with 用户 and the 7-row
        // logged-in menu.
        assertTrue(UserSession.getUserName().startsWith("用户"));
        assertEquals(7, ((RecyclerView) person.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void wrongCodeIsRefused() {
        AuthActivity auth = requestCode("13800000001");
        // Always types a code that differs from the stored one: "000000", or "111111" when the
        // real code is "000000".
        type(auth, R.id.et_code, "000000".equals(codeSentTo(server, "13800000001")) ? "111111" : "000000");
        auth.findViewById(R.id.tv_submit).performClick();
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());
        // After a refused code the auth screen stays open and nobody is logged in.
        assertFalse(auth.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefused() {
        // With no phone typed, the click only toasts and starts no activity.
        login.findViewById(R.id.tv_to_auth).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        AuthActivity auth = requestCode("13800000001");
        // With no code typed, submitting only toasts.
        auth.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdPartyWithoutPhoneBindsOneThenLogsIn() {
        // With the share stub left at its defaults, the QQ sign-in gives an account without a
        // phone, so no login happens yet and BindPhoneActivity is started.
        login.findViewById(R.id.iv_qq).performClick();
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertFalse(UserSession.isLoggedIn());
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        type(bind, R.id.et_phone, "13900000010");
        bind.findViewById(R.id.tv_get_code).performClick();
        TestSupport.idleUntil(() -> codeSentTo(server, "13900000010") != null);
        type(bind, R.id.et_code, codeSentTo(server, "13900000010"));
        // Submitting the real code logs in, closes both the bind and login screens, and names the
        // user with a QQ用户 prefix.
        bind.findViewById(R.id.tv_submit).performClick();
        TestSupport.idleUntil(UserSession::isLoggedIn);
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(UserSession.getUserName().startsWith("QQ用户"));
    }

    @Test
    public void thirdPartyWithBoundPhoneLogsInAtOnce() {
        // This uid is already bound to a user with a phone, so login completes without any further
        // screen.
        UMShareAPI.setAuthResult(Collections.singletonMap("uid", "wx-laowang"));
        login.findViewById(R.id.iv_wx).performClick();
        TestSupport.idleUntil(UserSession::isLoggedIn);
        assertEquals("车评人老王", UserSession.getUserName());
        assertTrue(login.isFinishing());
    }
}

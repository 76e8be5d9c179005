package com.solmetec.hotcar.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;


import com.google.gson.Gson;
import com.solmetec.hotcar.activity.LoginActivity;
import com.solmetec.hotcar.bean.CheckNewMsgBean;
import com.solmetec.hotcar.bean.LoginBean;
import com.solmetec.hotcar.config.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login is kept until logout; a logged-out like/reply is sent to LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void loginNewMsgLogout() {
        Application app = RuntimeEnvironment.getApplication();
        UserSession.saveLogin(new Gson().fromJson(
                "{token:'t1',userId:7,userName:'老王',avatar:'a.png'}", LoginBean.DataBean.class));
        assertTrue(UserSession.checkLogin(app));
        assertEquals(7, UserSession.getUserId());
        assertEquals("老王", UserSession.getUserName());
        UserSession.saveNewMsg(new Gson().fromJson("{hasNew:1}", CheckNewMsgBean.DataBean.class));
        assertTrue(UserSession.hasNewMsg());

        UserSession.logout();
        assertFalse(UserSession.isLoggedIn());
        assertFalse(UserSession.hasNewMsg());
        assertFalse(UserSession.checkLogin(app));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Drives the settings screen under Robolectric against a stub server that each test instance
 * starts and tearDown stops. The tests check the cache size label and how clicking it clears files
 * under AppConfig.rootDir. They check that the no-wifi playback toggle is stored in PreferenceUtil
 * and read back by a new activity. They also check that logging out from settings reaches a
 * PersonFragment already shown in another activity.
 */
package com.solmetec.hotcar.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.SettingActivity;
import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.fragment.PersonFragment;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** 系统设置 — cache size and clearing, the no-wifi setting, logout back to the logged-out 我的. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Started when JUnit creates the instance, so each test method gets its own server.
     */
    private final StubServer server = TestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The cast throws ClassCastException if the id does not name a TextView.
     */
    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        // The file is written before the activity is built, so the first size computation sees its
        // 2048 zero bytes: 2048 / 1024 gives the expected "2KB".
        File cached = new File(AppConfig.rootDir, "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2KB", text(activity, R.id.tv_cache_size));

        // Clearing finishes later than the click, so the test waits for "0B" and only then checks
        // that the file itself is gone.
        activity.findViewById(R.id.tv_cache_size).performClick();
        TestSupport.idleUntil(() -> "0B".equals(text(activity, R.id.tv_cache_size)));
        assertFalse(cached.exists());
    }

    @Test
    public void noWifiSettingIsKept() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The toggle starts off, and one click both relabels it and stores KEY_NO_WIFI_PLAY as
        // true.
        assertEquals("关闭", text(activity, R.id.tv_nowifi_content));
        activity.findViewById(R.id.tv_nowifi_content).performClick();
        assertEquals("开启", text(activity, R.id.tv_nowifi_content));
        assertTrue(PreferenceUtil.getInstance().getBoolean(SettingActivity.KEY_NO_WIFI_PLAY));

        // A second instance has no in-memory state from the first, so "开启" here must come from the
        // stored preference.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("开启", text(reopened, R.id.tv_nowifi_content));
    }

    @Test
    public void logoutReturnsPersonTabToLoggedOut() {
        // User 3 is logged in first, so the fragment below starts with the 7-row menu; logged out
        // it has 3 rows.
        TestSupport.loginAs(server, 3);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its RecyclerView can be looked up on
        // the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PersonFragment()).commitNow();
        RecyclerView menu = host.findViewById(R.id.rv);
        assertEquals(7, menu.getAdapter().getItemCount());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_loginout).performClick();
        // The fragment lives in a different activity, so the drop from 7 to 3 rows shows that the
        // logout reaches it without rebuilding it.
        TestSupport.idleUntil(() -> menu.getAdapter().getItemCount() == 3);
        assertTrue(setting.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        assertEquals("登录之后获取更多权限", ((TextView) host.findViewById(R.id.tv_user_name)).getText().toString());
    }
}

/*
 * Edits the 个人资料 screen as logged-in user 3 and checks each change both on screen and in the stub
 * server's users record. `openInfo` logs in, hosts PersonFragment in a bare FragmentActivity kept
 * in `person`, waits for the user's sign to show, taps the avatar and builds InfoActivity from the
 * started intent. Child screens are built by hand from the intents InfoActivity starts, and their
 * results are fed back with `receiveResult`, because Robolectric does not deliver them by itself.
 * `user` reads fields straight from the server record, so each test can check what was saved. The
 * avatar test listens on the event bus through `FlagCatcher` to see PersonFragment told to reload.
 */
package com.solmetec.hotcar.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.CitySelectActivity;
import com.solmetec.hotcar.activity.InfoActivity;
import com.solmetec.hotcar.activity.InfoChangeActivity;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.dialog.HeadSelectDialog;
import com.solmetec.hotcar.fragment.PersonFragment;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.util.album.FlagEvent;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** 个人资料 — name through activity_info_change, region through CitySelectActivity, avatar through the album. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * A new instance per test method, so each test has its own server, stopped in `tearDown`.
     */
    private final StubServer server = TestSupport.startServer();
    /** The 我的 tab the screen was opened from. */
    private FragmentActivity person;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens InfoActivity from the avatar on 我的 and waits for the user's data. */
    private InfoActivity openInfo(long userId) {
        // Logging in before the host is built means PersonFragment loads this user's data.
        TestSupport.loginAs(server, userId);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        person = host;
        // `commitNow` adds the fragment at once, so its views exist when the lookups below run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();
        // The sign comes from the server record; waiting until it shows confirms 我的 has loaded
        // before the avatar is tapped.
        String sign = user(userId, "sign");
        TestSupport.idleUntil(() -> sign.equals(text(host, R.id.tv_user_sign)));
        host.findViewById(R.id.iv_head).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        // A non-empty sex field is taken as the sign that InfoActivity has loaded the user.
        TestSupport.idleUntil(() -> !text(activity, R.id.tv_sex_content).isEmpty());
        return activity;
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String user(long id, String key) {
        // Reads the field as a string, which is why the sex check compares with "2" and not a
        // number.
        return server.find("users", id).get(key).getAsString();
    }

    @Test
    public void editNameSavesOnServerAndShows() {
        InfoActivity info = openInfo(3);
        assertEquals("驾驶者张三", text(info, R.id.tv_user_name_content));

        info.findViewById(R.id.tv_user_name_content).performClick();
        // The for-result request is kept so the same intent can be passed back to `receiveResult`
        // later.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        InfoChangeActivity change = Robolectric.buildActivity(InfoChangeActivity.class, request.intent).setup().get();
        assertEquals("驾驶者张三", ((EditText) change.findViewById(R.id.et)).getText().toString());
        ((EditText) change.findViewById(R.id.et)).setText("张三爱自驾");
        change.findViewById(R.id.tv_save).performClick();
        // Waiting for the edit screen to finish means the save finished, after which the server
        // holds the new name.
        TestSupport.idleUntil(change::isFinishing);
        assertEquals("张三爱自驾", user(3, "userName"));

        // Hands the edit screen's result back to InfoActivity; the new name must then show there
        // and, after a while, on 我的 as well.
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        assertEquals("张三爱自驾", text(info, R.id.tv_user_name_content));
        TestSupport.idleUntil(() -> "张三爱自驾".equals(text(person, R.id.tv_user_name)));
    }

    @Test
    public void emptyNameRefused() {
        InfoActivity info = openInfo(3);
        info.findViewById(R.id.tv_user_name_content).performClick();
        // No result is fed back here, so the plain started intent is enough.
        Intent intent = shadowOf(info).getNextStartedActivity();
        InfoChangeActivity change = Robolectric.buildActivity(InfoChangeActivity.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.et)).setText("  ");
        // A name of only spaces is refused: a toast, the screen stays open and the server keeps
        // "驾驶者张三".
        change.findViewById(R.id.tv_save).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals("驾驶者张三", user(3, "userName"));
    }

    @Test
    public void regionPickedFromCityList() {
        InfoActivity info = openInfo(3);
        info.findViewById(R.id.tv_region_content).performClick();
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, request.intent).setup().get();
        RecyclerView provinces = city.findViewById(R.id.rv);
        RecyclerView cities = city.findViewById(R.id.rv_sec);
        // Eight provinces; clicking index 2 selects 广东省 and fills five cities, of which index 1 is
        // 深圳市.
        assertEquals(8, provinces.getAdapter().getItemCount());

        provinces.getChildAt(2).performClick();
        TestSupport.idleUntil(() -> cities.getChildCount() == 5);
        assertEquals("广东省", text(city, R.id.textView5));
        assertEquals("深圳市", ((TextView) cities.getChildAt(1)).getText().toString());
        cities.getChildAt(1).performClick();
        assertTrue(city.isFinishing());

        // The region is saved and shown as province and city joined by a space, "广东省 深圳市".
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        TestSupport.idleUntil(() -> text(info, R.id.tv_region_content).equals("广东省 深圳市"));
        assertEquals("广东省 深圳市", user(3, "region"));
    }

    @Test
    public void sexAndBirthdayChosenInDialogs() {
        InfoActivity info = openInfo(3);
        info.findViewById(R.id.tv_sex_content).performClick();
        // Item 1 of the sex dialog shows 女 and is stored as "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestSupport.idleUntil(() -> text(info, R.id.tv_sex_content).equals("女"));
        assertEquals("2", user(3, "sex"));

        info.findViewById(R.id.tv_birthday_content).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May, shown as "1990年05月20日".
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> text(info, R.id.tv_birthday_content).equals("1990年05月20日"));
        assertEquals("1990年05月20日", user(3, "birthday"));
    }

    /** Receives the FlagEvent that tells PersonFragment to reload the head. */
    public static class FlagCatcher {
        /**
         * Set by the bus when a FlagEvent is posted; stays null until then, which the test waits
         * on.
         */
        FlagEvent event;

        @Subscribe
        public void onFlag(FlagEvent event) {
            this.event = event;
        }
    }

    /** In the start command's graphics mode, where pictures are really decoded and compressed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromAlbumIsUploadedAndServed() throws Exception {
        // Picks a real 100 by 80 PNG through the album flow and checks that it is uploaded, that
        // the server serves it back at the same size, and that the session's avatar and a
        // FlagEvent follow. Native graphics mode is needed for the bitmap to be truly encoded and
        // decoded.
        InfoActivity info = openInfo(3);
        FlagCatcher catcher = new FlagCatcher();
        // Registered before the pick so the event cannot be missed, and unregistered once it
        // arrives so the catcher does not stay on the bus for later tests.
        EventBusUtil.registerSafely(catcher);

        info.findViewById(R.id.iv_head).performClick();
        // Idling runs the dialog fragment's show, so it can be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HeadSelectDialog dialog = (HeadSelectDialog) info.getSupportFragmentManager().findFragmentByTag("HeadSelectDialog");
        dialog.getDialog().findViewById(R.id.tv_pic).performClick();
        assertEquals(AlbumActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        File picture = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        // Calls the album's static result callback directly with the picked file, as the album
        // does after a selection.
        AlbumActivity.sResult.onAction(picked);

        TestSupport.idleUntil(() -> catcher.event != null);
        EventBusUtil.unregisterSafely(catcher);
        assertTrue(catcher.event.getFlag());
        assertTrue(user(3, "avatar").contains("img/avatar3_"));
        assertEquals(user(3, "avatar"), UserSession.getAvatar());
        // The served image keeps the picked picture's 100 by 80 size.
        BufferedImage served = ImageIO.read(new URL(user(3, "avatar")));
        assertEquals(100, served.getWidth());
        assertEquals(80, served.getHeight());
    }
}

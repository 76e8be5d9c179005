package com.solmetec.hotcar.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solmetec.hotcar.R;
import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.dialog.ShareDialog;
import com.solmetec.hotcar.server.StubServer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wendu.webviewjavascriptbridge.WVJBWebView;

/** WebActivity shows a server page; its share dialog shares through the share stand-in and reports it. */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {

    /**
     * JUnit builds a new instance per test, so each test has its own server, which tearDown stops.
     */
    private final StubServer server = TestSupport.startServer();

    @After
    public void tearDown() {
        // Clears the not-installed platforms and the recorded last share, then removes the bridge
        // reply, all of which are static.
        UMShareAPI.reset();
        WVJBWebView.setTestReply("getShareData", null);
        server.stop();
    }

    /**
     * Opens page id as a feed card does. Robolectric's WebView runs no browser, so the test plays the browser's
     * part: the page's own getShareData answer (from the page the server serves) and its title.
     */
    private WebActivity openPage(long id) throws Exception {
        // The page's record on the server; its "share" object becomes the bridge reply at the end.
        JsonObject page = server.find("pages", id);
        String url = server.url("page/" + id);
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(feed, url);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        assertEquals(url, shadowOf(activity.getWebView()).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            // Without DOTALL, (.*) matches only within one line, so the title must sit on a single
            // line; group(1) is taken from the first match.
            Matcher title = Pattern.compile("<title>(.*)</title>")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(title.find());
            // Feeding the title to the activity's chrome client is what fills tv_title.
            shadowOf(activity.getWebView()).getWebChromeClient().onReceivedTitle(activity.getWebView(), title.group(1));
        }
        WVJBWebView.setTestReply("getShareData", new JSONObject(page.get("share").toString()));
        return activity;
    }

    private ShareDialog openShare(WebActivity activity) {
        activity.findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog dialog = (ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("share");
        assertNotNull(dialog);
        return dialog;
    }

    /**
     * Each tap opens the dialog afresh, so a second tap in one test uses a new dialog.
     */
    private void tap(WebActivity activity, int id) {
        openShare(activity).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageWithTitle_shareToWeChatIsReported_closeFinishes() throws Exception {
        WebActivity activity = openPage(1001);
        assertEquals("宝马3系深度试驾：操控依旧是标杆", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        tap(activity, R.id.iv_wx);
        // The report reaches the server asynchronously; one entry in interacts is the sign that
        // the share has finished.
        TestSupport.idleUntil(() -> server.list("interacts").size() == 1);
        ShareAction share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals(server.url("page/1001"), share.getWeb().toUrl());
        assertEquals("宝马3系深度试驾：操控依旧是标杆", share.getWeb().getTitle());
        assertNotNull(share.getWeb().getThumbImage());
        JsonObject report = server.list("interacts").get(0).getAsJsonObject();
        assertEquals(3, report.get("mediaCode").getAsInt());
        // The report's objectId is the page id that was opened.
        assertEquals(1001, report.get("objectId").getAsLong());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void platformNotInstalledToastsAndSharesNothing() throws Exception {
        UMShareAPI.setInstalled(SHARE_MEDIA.QQ, false);
        WebActivity activity = openPage(8001);
        tap(activity, R.id.iv_qq);
        assertEquals("QQ未安装", ShadowToast.getTextOfLatestToast());
        assertNull(ShareAction.getLastShare());
    }

    @Test
    public void coverThatFailsStillShares() throws Exception {
        WebActivity activity = openPage(8002);
        tap(activity, R.id.iv_sina);
        // The cover of page 8002 cannot be fetched, yet a Weibo share still goes out, with text
        // and no image, and is reported.
        TestSupport.idleUntil(() -> ShareAction.getLastShare() != null && server.list("interacts").size() == 1);
        assertEquals(SHARE_MEDIA.SINA, ShareAction.getLastShare().getPlatform());
        assertNull(ShareAction.getLastShare().getImage());
        assertEquals("这一页的分享封面取不到", ShareAction.getLastShare().getText());
        assertEquals(7, server.list("interacts").get(0).getAsJsonObject().get("mediaCode").getAsInt());

        tap(activity, R.id.iv_wx);
        TestSupport.idleUntil(() -> server.list("interacts").size() == 2);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShare().getPlatform());
        // The WeChat card is still shared, without a thumbnail.
        assertNull(ShareAction.getLastShare().getWeb().getThumbImage());
    }

    @Test
    public void copyLinkPutsUrlOnClipboard() throws Exception {
        WebActivity activity = openPage(8001);
        tap(activity, R.id.iv_link);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.url("page/8001"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyLinkWhenThePageAnswersAfterTheDialogHasClosed() throws Exception {
        WebActivity activity = openPage(8001);
        String share = server.find("pages", 8001).get("share").toString();
        WVJBWebView.setTestReply("getShareData", null);
        tap(activity, R.id.iv_link);
        // The dialog is already gone when the page answers.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("share"));
        // the page's bridge answers now, as JSON.stringify's text
        shadowOf(activity.getWebView()).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(share));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy still happens after the dialog has closed, from the late answer.
        assertEquals(server.url("page/8001"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

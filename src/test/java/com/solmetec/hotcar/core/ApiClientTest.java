package com.solmetec.hotcar.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.solmetec.hotcar.TestSupport;
import com.solmetec.hotcar.bean.IndexTabBean;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.server.ApiError;
import com.solmetec.hotcar.server.StubServer;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Every call carries the session token; a failure code shows the server's message. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final StubServer server = TestSupport.startServer();
    private final List<String> tokens = new ArrayList<>();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsTokenAndReportsFailure() {
        server.get("api/home/indexTab", req -> {
            tokens.add(req.token());
            throw new ApiError(401, "请先登录");
        });
        TestSupport.loginAs(server, 1);
        IndexTabBean answer = call();
        assertEquals(UserSession.getToken(), tokens.get(0));
        assertFalse(ApiClient.isSuccess(answer.getCode(), answer.getMsg()));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        UserSession.logout();
        call();
        assertNull(tokens.get(1));
    }

    private IndexTabBean call() {
        IndexTabBean[] answer = new IndexTabBean[1];
        ApiClient.subscribe(ApiClient.getService().getIndexTab(), new ApiObserver<IndexTabBean>() {
            @Override
            public void onNext(IndexTabBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        TestSupport.idleUntil(() -> answer[0] != null);
        return answer[0];
    }
}

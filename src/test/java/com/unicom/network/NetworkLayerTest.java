/*
 * Exercises the network layer and the user store directly against a MockWebServer, with no screen
 * involved. setUp starts the server and points the global service at its root URL, and tearDown
 * shuts it down, so each test sees only the replies it queued. Calls report back through the
 * Result listener. Its await pumps the main looper while polling, so callbacks posted there can
 * run. The gateway codes 500 and 401 in a reply body land in errorResult. A 401 also posts a
 * ReLoginEvent on the default EventBus, which the test catches by registering itself.
 */
package com.unicom.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.App;
import com.unicom.network.model.event.ReLoginEvent;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserLoginModel;
import com.unicom.usercenter.model.UserModel;
import com.unicom.usercenter.network.UserCenterApiManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * A new server is started for each test; takeRequest hands back the recorded requests in the
     * order they arrived.
     */
    private final MockWebServer server = new MockWebServer();
    private final Result result = new Result();
    /**
     * Set only by onReLogin, and only while this instance is registered on the EventBus.
     */
    private ReLoginEvent reLoginEvent;

    @Before
    public void setUp() throws Exception {
        server.start();
        // server.url("/") gives the base URL with a trailing slash, and API paths are resolved
        // against it.
        NetworkServiceUtil.getInstance().getGlobalService().init(App.getInstance(), server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Subscribe
    public void onReLogin(ReLoginEvent event) {
        reLoginEvent = event;
    }

    @Test
    public void getHandsParsedDataToSuccessWithRequestCode() throws Exception {
        server.enqueue(json("{\"code\":200,\"message\":\"ok\",\"data\":{\"name\":\"张三\",\"chiefIdentity\":\"chief\"}}"));
        // The request code 7 comes back unchanged. The parsed data field arrives as a UserModel.
        // The apiPath reported back has lost its leading slash, while the path the server saw
        // keeps it.
        NetworkServiceUtil.getInstance().getApiService().commonGet(result, new HashMap<String, String>(), UserModel.class, "/corerbac/user/userProfile", 7);
        result.await();
        assertEquals("corerbac/user/userProfile", result.apiPath);
        assertEquals(7, result.requestCode);
        assertEquals("张三", ((UserModel) result.data).getName());
        assertEquals("/corerbac/user/userProfile", server.takeRequest().getPath());
    }

    @Test
    public void gatewayErrorReachesErrorResultAnd401PostsReLogin() throws Exception {
        server.enqueue(json("{\"code\":500,\"message\":\"服务器忙\",\"data\":null}"));
        // The code 500 inside the body decides the error, and the body's message becomes errorMsg.
        UserCenterApiManager.getUserProfile(result);
        result.await();
        assertEquals(500, result.errorCode);
        assertEquals("服务器忙", result.error);

        // Registered only around the 401 call and unregistered in finally, so a failing assert
        // cannot leave this instance subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            Result second = new Result();
            server.enqueue(json("{\"code\":401,\"message\":\"token失效\",\"data\":null}"));
            UserCenterApiManager.getUserProfile(second);
            second.await();
            assertEquals(401, second.errorCode);
            assertNotNull(reLoginEvent);
            // The event's message begins with the server's message; startsWith allows for text
            // appended after it.
            assertTrue(reLoginEvent.msg.startsWith("token失效"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void formPostSendsFieldsAndToken() throws Exception {
        // The token set on App is sent as the X-Access-Token header of the next request.
        App.getInstance().setToken("tk-1");
        server.enqueue(json("{\"code\":200,\"message\":\"ok\",\"data\":{}}"));
        Map<String, String> form = new HashMap<>();
        form.put("oldPassword", "a1");
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(result, form, UserModel.class, "corerbac/user/updateSelfPassword");
        result.await();
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("oldPassword=a1", request.getBody().readUtf8());
        assertEquals("tk-1", request.getHeader("X-Access-Token"));
        assertNotNull(result.data);
    }

    @Test
    public void userCenterKeepsProfileAndLoginList() {
        UserCenterTool tool = UserCenterTool.getInstance(App.getInstance());
        // Clearing first keeps a profile left by an earlier test from affecting the results.
        tool.clearUserProfile();
        UserModel user = com.unicom.network.utils.GsonUtil.getCommonGson().fromJson(
                "{\"name\":\"李四\",\"token\":\"t9\",\"userRoles\":[{\"role\":\"#YWHZ\",\"roleName\":\"河长\"}]}", UserModel.class);
        tool.saveUserProfileToLocal(user);
        assertEquals("t9", tool.getToken());
        // The role entry in userRoles makes isRiverRole true, and getFirstRoleName gives the
        // roleName of the first entry.
        assertTrue(tool.isRiverRole());
        assertEquals("河长", tool.getFirstRoleName());

        tool.addUserNameAndPasswordList("lisi", "p1");
        tool.addUserNameAndPasswordList("wang", "p2");
        // Re-adding an existing user does not duplicate it: two entries remain, and wang is now at
        // index 0, so the re-added lisi has moved behind it.
        tool.addUserNameAndPasswordList("lisi", "p1");
        List<UserLoginModel> list = tool.getUseNameAndPasswordList();
        assertEquals(2, list.size());
        assertEquals("wang", list.get(0).userName);
        tool.clearUserProfile();
        assertEquals(null, tool.getUserProfile());
    }

    /**
     * MockResponse answers with HTTP 200 unless told otherwise, so the gateway code in the body is
     * what the layer acts on.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Records whichever callback fires, and done turns true in either one. requestCode starts at
     * -1, which no test passes, so a missing success callback cannot be mistaken for request code
     * 0.
     */
    static class Result implements GWResponseListener {
        Serializable data;
        String apiPath;
        String error;
        int requestCode = -1;
        int errorCode;
        boolean done;

        @Override
        public void successResult(Serializable result, String apiPath, int requestCode, int responseCode) {
            this.data = result;
            this.apiPath = apiPath;
            this.requestCode = requestCode;
            done = true;
        }

        @Override
        public void errorResult(Serializable result, String apiPath, int requestCode, int errorCode, String errorMsg) {
            this.apiPath = apiPath;
            this.errorCode = errorCode;
            this.error = errorMsg;
            done = true;
        }

        /**
         * Polls for up to 10 seconds, idling the main looper each round so callbacks queued there
         * run, and fails with a message if no callback came.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer from the network layer", done);
        }
    }
}

package com.unicom.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.App;
import com.unicom.network.utils.GsonUtil;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the real App under Robolectric against a local server that answers each API path with the
 * gateway envelope around the data a test gives, and records every request.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher runs on the server's threads while tests add answers, hence the concurrent
     * map. The request list is guarded by synchronized instead.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();

    /**
     * Screens of earlier tests stay registered on the static EventBus and in the open-activity list, singletons keep
     * their Application, and Butter Knife's click flag may stay down: each test starts afresh.
     */
    @Before
    public void forgetEarlierScreens() throws Exception {
        // singletons that keep an earlier test's Application (in the app there is only one)
        for (Class<?> single : new Class<?>[]{com.unicom.usercenter.UserCenterTool.class, com.unicom.region.RegionGlobal.class,
                com.unicom.eventmodule.EventGlobal.class}) {
            // Clears the static INSTANCE so the next getInstance builds anew. A renamed field
            // makes every test fail here.
            java.lang.reflect.Field instance = single.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // With defaultInstance null, EventBus.getDefault() builds a fresh bus, so earlier screens'
        // subscriptions are gone.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field open = com.unicom.baseui.BaseTopTopActivity.class.getDeclaredField("sActivities");
        open.setAccessible(true);
        ((List<?>) open.get(null)).clear();
        // Butter Knife lets one click through per main-looper turn (a static flag set back by a posted message)
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                // For example, "/api/x?id=5" becomes "api/x", the key that answer() uses.
                String path = request.getPath().replaceFirst("^/", "").replaceFirst("\\?.*", "");
                String body = answers.get(path);
                if (body == null) {
                    // An unanswered path gets a gateway code 404 inside the body. The HTTP status
                    // stays MockResponse's default of 200.
                    body = "{\"code\":404,\"message\":\"no data for " + path + "\",\"data\":null}";
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        // Points the app's network service at this server. The URL ends in "/", which is why
        // request paths carry a leading "/".
        NetworkServiceUtil.getInstance().getGlobalService().init(App.getInstance(), server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Signs in the user of this profile (JSON), as the login keeps it. */
    protected static void signIn(String profile) {
        UserCenterTool.getInstance(App.getInstance()).saveUserProfileToLocal(GsonUtil.getCommonGson().fromJson(profile, UserModel.class));
    }

    /** The server answers apiPath with code 200 and this data (JSON). */
    protected void answer(String apiPath, String dataJson) {
        // dataJson goes in unescaped and must be valid JSON. A later answer for the same path
        // replaces the earlier one.
        answers.put(apiPath, "{\"code\":200,\"message\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** The server answers apiPath with this gateway error. */
    protected void answerError(String apiPath, int code, String message) {
        // The message is not escaped, so a quote in it breaks the JSON.
        answers.put(apiPath, "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}");
    }

    /** The requests made so far to apiPath, oldest first. */
    protected List<RecordedRequest> requests(String apiPath) {
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                // Prefix match: "a/b" also takes "a/bc" and "a/b?x=1".
                if (request.getPath().replaceFirst("^/", "").startsWith(apiPath)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    /** Waits for a request to apiPath and gives the last one. */
    protected RecordedRequest lastRequest(final String apiPath) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !requests(apiPath).isEmpty();
            }
        });
        List<RecordedRequest> found = requests(apiPath);
        // The latest by arrival order, after waiting up to 10 s for at least one.
        return found.get(found.size() - 1);
    }

    /** The fields of a posted form, or of the query of a GET. */
    protected static Map<String, String> form(RecordedRequest request) {
        // The body is read from a clone, so the recorded request can be read again. A GET without
        // a query has a null encodedQuery and fails here.
        String encoded = "GET".equals(request.getMethod())
                ? request.getRequestUrl().encodedQuery() : request.getBody().clone().readUtf8();
        Map<String, String> fields = new java.util.HashMap<>();
        // An empty form yields one field "" with value "". When a key repeats, the last value
        // wins.
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                fields.put(java.net.URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return fields;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) {
        // The deadline is wall-clock time. The 10 ms sleeps give the server and network threads
        // time to answer.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
            // One last check after the deadline. A failed assertTrue is an Error, so it passes the
            // catch unwrapped.
            assertTrue("condition not met in time", condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets queued network answers reach the main thread. */
    protected static void settle() {
        // Fixed at 30 rounds of about 10 ms each, with no condition, so an answer slower than
        // about 300 ms is missed.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

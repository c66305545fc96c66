/*
 * Drives the app's start-up and account flows under Robolectric against canned HTTP answers. It
 * covers a cold start with no user, login and failed login, the home screens for different roles,
 * push client binding and forced re-login, settings and password change, push notices, and the
 * notice server property. Started screens are not launched by Robolectric itself. Instead, a test
 * reads the next started intent through nextStarted and builds that activity by hand, so the order
 * in which intents are read matters. push chains a broadcast through the loading screen and
 * collects every screen that start-up leads to.
 */
package com.unicom.jinhuariver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.eventmodule.activity.EventDetailActivity;
import com.unicom.jinhuariver.activity.LoadingActivity;
import com.unicom.jinhuariver.activity.MainProjectActivity;
import com.unicom.jinhuariver.activity.home.RankListActivity;
import com.unicom.jinhuariver.activity.mine.SettingActivity;
import com.unicom.jinhuariver.activity.notice.NoticeDetailActivity;
import com.unicom.jinhuariver.activity.user.LoginActivity;
import com.unicom.jinhuariver.activity.user.PasswordChangeActivity;
import com.unicom.jinhuariver.common.PushNoticeReceiver;
import com.unicom.jinhuariver.widget.BottomBar;
import com.unicom.network.model.event.ReLoginEvent;
import com.unicom.riverpatrolstatistics.fragment.ManagerHomeFragment;
import com.unicom.test.AppTestCase;
import com.unicom.usercenter.UserCenterTool;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class StartJobsTest extends AppTestCase {

    /**
     * A chief profile used both as the login answer and as a direct signIn argument. Its token
     * t-chief is the value the login test expects App to hold afterwards.
     */
    private static final String CHIEF = "{\"name\":\"张河长\",\"token\":\"t-chief\",\"chiefIdentity\":\"chief\",\"passwordOrigin\":false,"
            + "\"adminRegionCode\":\"330702\",\"adminRegion\":\"/金华市/婺城区\",\"userRoles\":[{\"role\":\"#YWHZ\",\"roleName\":\"河长\"}]}";

    @Before
    public void noUser() {
        // Clears any profile left by an earlier test, so each test starts signed out. It also
        // answers the home dashboard requests with the numbers asserted later, such as close 12
        // and score 86.5.
        UserCenterTool.getInstance(App.getInstance()).clearUserProfile();
        answer("apievent/close", "{\"close\":12,\"unclose\":3}");
        answer("apiassess/assess/dashboard/app/monthly", "{\"score\":86.5,\"rank4Town\":2,\"rank4County\":15}");
        answer("apitask/mission/app/subscript", "0");
    }

    /** The next screen started, past the permission requests. */
    private static Intent nextStarted() {
        Intent next;
        // Permission requests show up as started intents with no component, so they are skipped.
        // The loop stops at the first intent with a component, or at null once nothing else was
        // started.
        do {
            next = shadowOf(App.getInstance()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private LoginActivity login(String name, String password) {
        // Builds a fresh login screen, fills in both fields and taps sign-in. The test itself
        // waits for the login request's effect afterwards.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        return login;
    }

    @Test
    public void startWithNoUserOpensLogin() {
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // The loading screen waits before moving on, so the main looper is advanced by three
        // seconds of virtual time to let it start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginPostsBase64CredentialsAndOpensTheChiefsMainScreen() throws Exception {
        answer("corerbac/access/app/login", CHIEF);
        login("zhang", "pw1");
        // Login counts as done once a profile is stored. settle then runs the rest of the
        // main-thread work, including starting the main screen.
        waitFor(() -> UserCenterTool.getInstance(App.getInstance()).getUserProfile() != null);
        settle();
        String form = lastRequest("corerbac/access/app/login").getBody().readUtf8();
        // The credentials must appear in the form in encoded form, not as typed; %3D is a
        // URL-escaped equals sign.
        assertTrue(form.contains("username=emhhbmc%3D") && form.contains("password=cHcx"));
        assertEquals("t-chief", App.getInstance().getToken());
        Intent main = nextStarted();
        assertEquals(MainProjectActivity.class.getName(), main.getComponent().getClassName());
        MainProjectActivity activity = Robolectric.buildActivity(MainProjectActivity.class, main).setup().get();
        // presentBottomUI is 1 for this chief profile, against 2 for the manager profile in a
        // later test.
        assertEquals(1, ((BottomBar) activity.findViewById(R.id.bottomBar)).presentBottomUI);
        // 12 is the close count answered in noUser. Waiting for it ensures the dashboard answer
        // has arrived before the score text is read.
        waitFor(() -> "12".equals(((TextView) activity.findViewById(R.id.tv_close_num)).getText().toString()));
        assertEquals("86.5", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        // The daily visit must have been posted, and exactly once, for this start of the main
        // screen.
        lastRequest("apiassess/assess/dailyVisit");
        assertEquals(1, requests("apiassess/assess/dailyVisit").size());

        // 全乡排名: the title bar keeps its height, and the rows show under it
        answer("apiassess/assess/rank/app/monthly/", "[{\"userName\":\"王河长\",\"cascadeRegion\":\"城西村\",\"score\":92}]");
        // Tapping the town ranking row starts the rank list, whose intent is read back and built
        // by hand.
        activity.findViewById(R.id.ll_town).performClick();
        RankListActivity rank = Robolectric.buildActivity(RankListActivity.class, nextStarted()).setup().get();
        RecyclerView rows = rank.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        settle();
        // The toolbar must be shorter than the whole window, and the single row must have a real
        // height. This shows the rows are laid out under the title bar rather than covered or
        // squeezed by it.
        assertTrue(rank.findViewById(R.id.toolbar).getHeight() < rank.getWindow().getDecorView().getHeight());
        assertTrue(rows.getChildCount() == 1 && rows.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() {
        // A 500 answer whose body text the screen is expected to show as a toast.
        answerError("corerbac/access/app/login", 500, "用户名或密码错误");
        LoginActivity activity = login("zhang", "bad");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, no screen is started and the login screen stays open.
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        // Posts are counted before the empty-field tap, so the later equality proves the tap sent
        // no login request.
        int posts = requests("corerbac/access/app/login").size();
        ((EditText) activity.findViewById(R.id.password)).setText("");
        activity.findViewById(R.id.email_sign_in_button).performClick();
        assertFalse(activity.findViewById(R.id.email_sign_in_button).isEnabled());
        assertEquals(posts, requests("corerbac/access/app/login").size());
    }

    @Test
    public void managerSeesTheManagerHomeBindsThePushClientAndReLoginReturnsToLogin() {
        // A manager profile, with identity leader and role #PTGLY, which leads to the manager home
        // fragment and presentBottomUI 2.
        signIn("{\"name\":\"李主任\",\"token\":\"t-m\",\"chiefIdentity\":\"leader\",\"adminRegionCode\":\"330702\",\"adminRegion\":\"/金华市/婺城区\",\"userRoles\":[{\"role\":\"#PTGLY\",\"roleName\":\"管理员\"}]}");
        MainProjectActivity activity = Robolectric.buildActivity(MainProjectActivity.class).setup().get();
        assertEquals(2, ((BottomBar) activity.findViewById(R.id.bottomBar)).presentBottomUI);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MANAGER_OVERVIEW_TAG") instanceof ManagerHomeFragment);

        // A received client id is posted to the bind endpoint as a form holding only clientId.
        new com.unicom.jinhuariver.common.GetuiIntentService().onReceiveClientId(App.getInstance(), "cid-9");
        assertEquals("clientId=cid-9", lastRequest("apibase/getui/clientBind").getBody().readUtf8());

        // A ReLoginEvent on the default bus must clear the stored profile and start the login
        // screen once the looper settles.
        EventBus.getDefault().post(new ReLoginEvent("token失效,请重新登录"));
        settle();
        assertNull(UserCenterTool.getInstance(App.getInstance()).getUserProfile());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsClearCacheAndLogOutAndAPasswordChangePostsThenLogsOut() throws Exception {
        signIn(CHIEF);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.tv_right).getVisibility());
        // A 4096-byte file in the cache dir must be gone right after the clean cache tap, before
        // any looper idle, so the delete runs within the click.
        File cached = new File(settings.getCacheDir(), "old.bin");
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        settings.findViewById(R.id.rl_clean_cache).performClick();
        assertFalse(cached.exists());
        // Runs whatever the clean cache tap posted before quit is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.tv_quit).performClick();
        // Quit asks for confirmation, and the positive button of the latest dialog carries out the
        // logout.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.unicom.baseui.R.id.tv_dialog_positive).performClick();
        assertNull(UserCenterTool.getInstance(App.getInstance()).getUserProfile());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Signs in again, because the logout above cleared the profile and the password change
        // should run as a signed-in user.
        signIn(CHIEF);

        answer("corerbac/user/updateSelfPassword", "{}");
        PasswordChangeActivity change = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.old_password)).setText("old123abc");
        ((EditText) change.findViewById(R.id.new_password)).setText("new456abc");
        ((EditText) change.findViewById(R.id.confirm_password)).setText("new456abc");
        change.findViewById(R.id.btn_complete).performClick();
        String form = lastRequest("corerbac/user/updateSelfPassword").getBody().readUtf8();
        // The old password is sent as passwordPre and the new one as passwordNew.
        assertTrue(form.contains("passwordNew=new456abc") && form.contains("passwordPre=old123abc"));
        settle();
        // After a successful change the screen logs out with a delay; 1500 ms of looper time is
        // enough for the profile to be cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(UserCenterTool.getInstance(App.getInstance()).getUserProfile());
    }

    /** A push of event E77 opens the loading screen, which goes on 3 s later: the screens started then, by class. */
    private static Map<String, Intent> push() {
        // The notice carries action 2 and event id E77 as a JSON string in the msg extra.
        new PushNoticeReceiver().onReceive(App.getInstance(),
                new Intent("com.unicom.jinhuariver.PushNotice").putExtra("msg", "{\"action\":2,\"id\":\"E77\"}"));
        Intent loading = nextStarted();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        Robolectric.buildActivity(LoadingActivity.class, loading).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Map<String, Intent> started = new TreeMap<>();
        // Drains every started intent into a map sorted by class name. A second intent for the
        // same class fails with the message "started twice".
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            assertNull("started twice", started.put(next.getComponent().getClassName(), next));
        }
        return started;
    }

    @Test
    public void pushNoticeWithAnEventIdOpensThatEventsDetailOnce() throws Exception {
        signIn(CHIEF);
        Map<String, Intent> started = push();
        // On the first push only the main screen is started; building it then starts the detail
        // for event E77.
        assertEquals(Collections.singleton(MainProjectActivity.class.getName()), started.keySet());
        Robolectric.buildActivity(MainProjectActivity.class, started.get(MainProjectActivity.class.getName())).setup();
        Intent detail = nextStarted();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("E77", detail.getStringExtra("id"));

        // a push while the main screen runs goes to its one instance (singleTask), which opens the detail on the loading screen's event
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, App.getInstance().getPackageManager()
                .getActivityInfo(new ComponentName(App.getInstance(), MainProjectActivity.class), 0).launchMode);
        // The map is sorted by class name, so the event module's detail screen comes before
        // MainProjectActivity in this list whatever the start order was. Both must be started
        // exactly once.
        assertEquals(Arrays.asList(EventDetailActivity.class.getName(), MainProjectActivity.class.getName()), new ArrayList<>(push().keySet()));
    }

    @Test
    public void noticeDetailAsksTheNoticeServerThatTheSettingNames() {
        signIn(CHIEF);
        answer("apinotice/inbox/detail", "{\"title\":\"冬季巡河\",\"sendTime\":\"2026-12-10\",\"content\":\"请完成巡河\"}");
        // Points the notice client at the mock server's root URL. The finally block removes the
        // property so it does not carry over into later tests.
        System.setProperty(App.NOTICE_SERVER_PROPERTY, server.url("/").toString());
        try {
            NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class,
                    new Intent().putExtra("id", "N5")).setup().get();
            waitFor(() -> "冬季巡河".equals(((TextView) detail.findViewById(R.id.tv_show)).getText().toString()));
            // The notice id from the intent goes out as the form field noticeid.
            assertEquals("N5", form(lastRequest("apinotice/inbox/detail")).get("noticeid"));
        } finally {
            System.clearProperty(App.NOTICE_SERVER_PROPERTY);
        }
    }
}

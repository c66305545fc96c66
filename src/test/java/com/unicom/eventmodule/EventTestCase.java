/*
 * Base class for the event module's screen tests. start builds each screen through a Robolectric
 * controller and records it, and next follows the Intent a screen has just started, so a test can
 * walk from screen to screen. The static helpers read and set texts, lay out a RecyclerView so its
 * items exist, drive the dialog picker, and return the form of the last POST to a path once it
 * arrives.
 */
package com.unicom.eventmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.network.utils.GsonUtil;
import com.unicom.test.AppTestCase;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;
import com.unicom.jinhuariver.App;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Screens of the event module under test: started screens are destroyed after each test (so that they leave the
 * EventBus), with helpers for the pickers, lists and posted forms.
 */
public abstract class EventTestCase extends AppTestCase {

    /**
     * Holds every controller built by start, in start order. Screens built directly with
     * Robolectric are not in this list and are not destroyed here.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void destroyScreens() {
        // A screen that finished itself during the test can make a lifecycle step throw. The
        // exception is caught per controller so the remaining screens are still taken down.
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
    }

    /**
     * Parses the JSON as a UserModel and stores it as the local user profile, which the screens
     * then read as the signed-in user.
     */
    protected static void login(String userJson) {
        UserCenterTool.getInstance(App.getInstance()).saveUserProfileToLocal(
                GsonUtil.getCommonGson().fromJson(userJson, UserModel.class));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The controller is added before setup, so a screen whose setup throws is still torn down
        // after the test.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /** Starts the screen that the given one has just started, checking its class. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // Comparing class names makes the test fail if a tap opened a different screen than
        // expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The view of the list item at position, laid out. */
    protected static View item(RecyclerView list, int position) {
        // Without a window a RecyclerView is never measured, so it has no view holders. Measuring
        // it exactly 1080 wide and at most 1920 high, then laying it out, creates holders for the
        // positions that fit. A position beyond that height fails the assertNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    /** Chooses option index in the picker on screen and confirms it. */
    protected static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The first ListView found in the dialog's view tree is taken as the option list.
        ListView options = find(root, ListView.class, null);
        // The click passes a null view and uses index as both position and id. The choice only
        // takes effect once the button labelled "确定" is tapped.
        options.performItemClick(null, index, index);
        find(root, TextView.class, "确定").performClick();
        settle();
    }

    /**
     * Depth-first search that returns the first view of the given type. When text is non-null the
     * view must also show exactly that text; that check casts to TextView, so text may only be
     * passed for TextView types.
     */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a POST to exactly apiPath and gives its fields. */
    protected Map<String, String> posted(final String apiPath) {
        // A click only queues the network call, so this polls until a matching POST has been
        // recorded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastPost(apiPath) != null;
            }
        });
        return form(lastPost(apiPath));
    }

    /**
     * Keeps overwriting found, so the latest matching POST wins. The exact path compare drops
     * requests to longer paths and requests that carry a query string.
     */
    private RecordedRequest lastPost(String apiPath) {
        RecordedRequest found = null;
        for (RecordedRequest request : requests(apiPath)) {
            if ("POST".equals(request.getMethod()) && request.getPath().equals("/" + apiPath)) {
                found = request;
            }
        }
        return found;
    }
}

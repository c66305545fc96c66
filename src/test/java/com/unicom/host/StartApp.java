/*
 * Each round advances app time with runFor and prints the current screen, then follows the next
 * Intent the application started by building that activity with it. On the login screen the round
 * fills in and submits the credentials first. On the main screen it visits the tabs and stops.
 * Paused looper mode means the main looper only runs when runFor idles it, while the real sleeps
 * inside runFor let network replies come in.
 */
package com.unicom.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.activity.LoadingActivity;
import com.unicom.jinhuariver.activity.MainProjectActivity;
import com.unicom.jinhuariver.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The host's part of the start command (stubs/server/start.sh): launches the app from its launcher intent under
 * Robolectric against the server that the system property jinhuariver.server names, signs in with start.user /
 * start.password when the login screen comes, and prints each screen reached and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(App.getInstance(), LoadingActivity.class.getName());
        Activity screen = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        // The walk is capped at ten screens so a cycle of screens cannot run forever. It stops
        // earlier when no further screen is started.
        for (int step = 0; screen != null && step < 10; step++) {
            runFor(3);
            print(screen);
            if (screen instanceof MainProjectActivity) {
                visitTabs(screen);
                break;
            }
            // The user and password come from the start.user and start.password properties, with
            // defaults used when they are not set; runFor then gives the sign-in call time to
            // answer.
            if (screen instanceof LoginActivity) {
                ((EditText) screen.findViewById(R.id.email)).setText(System.getProperty("start.user", "chief"));
                ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("start.password", "chief123"));
                System.out.println("  -> sign in as " + System.getProperty("start.user", "chief"));
                screen.findViewById(R.id.email_sign_in_button).performClick();
                runFor(3);
            }
            Intent next;
            // Started Intents without a component are skipped until one with a component is found
            // or none remain.
            do { // past the permission requests
                next = shadowOf(App.getInstance()).getNextStartedActivity();
            } while (next != null && next.getComponent() == null);
            if (next == null) {
                break;
            }
            System.out.println("  -> starts " + next.getComponent().getShortClassName());
            // The next class is loaded by the name in the Intent and built with that same Intent,
            // so its extras reach the new screen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    /** Taps each bottom tab that the signed-in user has, in the bar's order, and prints what it shows. */
    private static void visitTabs(Activity main) throws InterruptedException {
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            // Children that are not visible, and the one with id tv_switch, are never tapped.
            if (tab.getVisibility() == View.VISIBLE && tab.getId() != R.id.tv_switch) {
                System.out.println("  -> tab " + describe(tab));
                tab.performClick();
                runFor(3);
                print(main);
            }
        }
    }

    /**
     * Returns the first non-empty line of text found under the view, which serves as the tab's
     * label.
     */
    private static String describe(View view) {
        StringBuilder shown = new StringBuilder();
        collect(view, shown);
        return shown.toString().trim().split("\n")[0].trim();
    }

    /** Runs the main looper (and lets network answers arrive) for that many seconds of app time. */
    private static void runFor(int seconds) throws InterruptedException {
        // Each of seconds × 10 rounds sleeps 30 ms of real time and advances the looper 100 ms.
        // For example, 3 seconds means 30 rounds: 3 s of app time in about 0.9 s of wall time.
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finishing)" : ""));
        StringBuilder shown = new StringBuilder();
        collect(screen.getWindow().getDecorView(), shown);
        System.out.println(shown);
        // Each toast's text is read from its shadow by reflection. The list is cleared afterwards,
        // so each toast is printed only once.
        for (Toast toast : shadowOf(App.getInstance()).getShownToasts()) {
            System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        shadowOf(App.getInstance()).getShownToasts().clear();
    }

    private static void collect(View view, StringBuilder shown) {
        // Invisible views end the walk for their whole subtree, so text inside hidden containers
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}

package com.unicom.taskmodule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.test.AppTestCase;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

/** The screens of the task module against the local server, with the helpers their tests share. */
public abstract class TaskTestCase extends AppTestCase {

    /**
     * The name is inserted unescaped, so a quote or backslash in it breaks the JSON. Every field
     * but id, name, aims and type is fixed.
     */
    private static final String TASK = "{\"id\":%d,\"name\":\"%s\",\"aims\":%d,\"type\":%d,\"aimsDesc\":\"水质巡查\","
            + "\"description\":\"看水\",\"completeTime\":\"2024-06-30\",\"goal\":1,\"goal_max\":4,\"missionStatus\":\"未完成\","
            + "\"canHandle\":true}";

    /** Taps a view and lets the main looper run (Butter Knife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For example, task(21, "巡查梅溪", 41, 2) gives a task with id 21, aims 41 and type 2.
     */
    static String task(long id, String name, int aims, int type) {
        return String.format(TASK, id, name, aims, type);
    }

    /** Waits until the list under root shows this many rows and gives it. */
    static RecyclerView rows(final View root, final int count) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = root.findViewById(R.id.rv_list);
                // The list may not be inflated yet, hence the null check. The count must match
                // exactly, so more rows than asked for never matches and the wait fails after 10
                // s.
                return list != null && list.getChildCount() == count;
            }
        });
        return root.findViewById(R.id.rv_list);
    }

    static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitForText(final View root, final int id, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(root, id));
            }
        });
    }

    /** The forms posted so far to exactly this path. */
    List<RecordedRequest> posts(String apiPath) {
        List<RecordedRequest> posts = new ArrayList<>();
        for (RecordedRequest request : requests(apiPath)) {
            // requests() matches by prefix. The exact path check drops longer paths and paths with
            // a query string.
            if (request.getMethod().equals("POST") && request.getPath().equals("/" + apiPath)) {
                posts.add(request);
            }
        }
        return posts;
    }

    /** Waits for a form posted to exactly this path and gives its fields. */
    Map<String, String> posted(final String apiPath) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !posts(apiPath).isEmpty();
            }
        });
        // Gives the first matching post, not the last.
        return form(posts(apiPath).get(0));
    }

    static String query(RecordedRequest request, String name) {
        return request.getRequestUrl().queryParameter(name);
    }
}

/*
 * The tests use start to run AppActivity's setup while background tasks are held back, then run
 * those tasks and drain the main looper, so the ad SDKs have fully started when it returns. logs
 * and script read Robolectric's captured log back by tag, since the stubs log instead of acting.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as its host does, and reads what the game's script was told. */
public final class AppStart {

    /** Creates, starts and resumes AppActivity, then lets the ad SDKs' start task finish off the main thread. */
    public static ActivityController<AppActivity> start() {
        PausedExecutorService background = new PausedExecutorService();
        // Routes AsyncTask work to a paused executor, so nothing runs in the background during
        // setup and its order against the lifecycle stays fixed.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // setup runs create, start, post-create, resume and visible, so onCreate's SDK starts and
        // the ironSource onResume both happen here.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        background.runAll();
        // Delivers to the main thread whatever the background tasks posted back to it.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /**
     * Messages in logging order since the last ShadowLog.clear; a tag with no entries gives an
     * empty list.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts the bridge evaluated, in order. */
    public static List<String> script() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }
}

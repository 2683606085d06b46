/*
 * Drives MyFirebaseMessagingService, built by Robolectric, and judges it by the lines it logs
 * under its tag. A data message logs its sender and payload, and the test expects one MyWorker run
 * for each message. A message with only a notification logs its body and schedules nothing. A new
 * token is logged without its value.
 */
package org.cocos2dx.javascript.Firebase;

import static android.os.Looper.getMainLooper;
import static org.cocos2dx.javascript.AppStart.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.startup.InitializationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own service.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    /**
     * Builds the message from a Bundle with a fixed sender plus the given pairs; message("level",
     * "3") gives {from=sender, level=3}. An odd count makes the read at i + 1 throw.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /**
     * One log line per completed doWork, so this counts the worker runs that finished.
     */
    private static int workerRuns() {
        return Collections.frequency(logs("MyWorker"), "Performing long running task in scheduled job");
    }

    @Test
    public void eachDataMessageIsLoggedAndRunsItsOwnWorker() throws InterruptedException {
        // WorkManager starts with the process, from the manifest's start-up provider.
        Robolectric.setupContentProvider(InitializationProvider.class, "retro.game.emulator.nes.androidx-startup");
        service.onMessageReceived(message("level", "3", "coins", "10"));
        service.onMessageReceived(message("level", "4", "coins", "20"));

        // Workers run on WorkManager's own threads, so the test polls: it idles the main looper
        // and sleeps 50 ms, at most 200 times (about 10 s), and stops once two runs are logged.
        for (int waited = 0; workerRuns() < 2 && waited < 200; waited++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<String> logged = logs("MyFirebaseMsgService");
        assertTrue(logged.contains("From: sender"));
        // get(1) expects the first message's payload line right after its From line.
        assertTrue(logged.get(1).startsWith("Message data payload: {") && logged.get(1).contains("level=3"));
        assertEquals(2, workerRuns());
        // WorkManager itself logs one SUCCESS result per worker, so both pieces of work finished
        // through it.
        assertEquals(2, logs("WM-WorkerWrapper").stream().filter(line -> line.startsWith("Worker result SUCCESS")).count());
    }

    @Test
    public void notificationWithoutDataLogsItsBodyAndSchedulesNoWork() {
        // WorkManager is not started here: scheduling work would throw.
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.body", "New levels"));
        // With gcm.n.e set to 1, RemoteMessage reports a notification, whose body comes from
        // gcm.n.body.
        assertEquals(List.of("From: sender", "Message Notification Body: New levels"), logs("MyFirebaseMsgService"));
    }

    @Test
    public void newTokenIsLoggedAsRefreshedButNeverItself() {
        service.onNewToken("secret-token");
        assertEquals(List.of("Refreshed token"), logs("MyFirebaseMsgService"));
    }
}

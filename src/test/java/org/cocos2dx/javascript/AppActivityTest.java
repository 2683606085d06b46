/*
 * Checks that creating the activity stores it as the instance, starts both ad SDKs and forwards
 * pause to ironSource. The init lines come after onResume because the wrapper's start task runs
 * only once setup has finished.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppStart.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.Ads.MyUnityAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startStartsBothAdSdksAndForwardsResumeAndPause() {
        ActivityController<AppActivity> controller = AppStart.start();
        assertSame(controller.get(), AppActivity.getInstance());
        // No advertiser id can be read here, so the fallback id is the user id.
        assertEquals(Arrays.asList("integration validated", "track network state true", "onResume",
                "init REWARDED_VIDEO for user userId", "init INTERSTITIAL for user userId"), logs("IronSource"));
        // Unity placements are ready only after its initialize, so this shows that the Unity
        // wrapper started too.
        assertTrue(MyUnityAds.isRewardedVideoAvailable());

        // The earlier onResume line came from setup; this pause goes through AppActivity.onPause.
        controller.pause();
        assertTrue(logs("IronSource").contains("onPause"));
    }
}

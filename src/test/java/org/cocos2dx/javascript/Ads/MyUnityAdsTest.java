/*
 * Checks the Unity Ads wrapper against the monetization stub. After start, that stub makes every
 * placement with an id ready and plays each ad to completion. Each test starts the app first, so
 * these placements are ready.
 */
package org.cocos2dx.javascript.Ads;

import static org.cocos2dx.javascript.AppStart.logs;
import static org.cocos2dx.javascript.AppStart.script;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyUnityAdsTest {

    @Before
    public void startApp() {
        AppStart.start();
    }

    @Test
    public void completedRewardedVideoClosesThenRewards() {
        assertTrue(MyUnityAds.isRewardedVideoAvailable());
        MyUnityAds.showRewardedVideo("RewardedVideo");
        // Here the close reaches the script before the reward, the reverse of the ironSource
        // wrapper's order.
        assertEquals(Arrays.asList("MyUnityAds.getInstance().onRewardedVideoClosed()",
                "MyUnityAds.getInstance().onRewardedVideoRewarded()"), script());
    }

    @Test
    public void interstitialClosesWithoutRewardAndAPlacementNotReadyIsOnlyLogged() {
        assertTrue(MyUnityAds.isInterstitialReady());
        MyUnityAds.showInterstitial("Interstitial");
        assertEquals(Collections.singletonList("MyUnityAds.getInstance().onInterstitialAdClosed()"), script());

        // An empty id is never ready in the stub, so no second close reaches the script and the
        // wrapper only logs that the placement is not ready.
        MyUnityAds.showInterstitial("");
        assertEquals(1, script().size());
        assertTrue(logs("MyUnityAds").contains("This Placement is not ready!"));
    }
}

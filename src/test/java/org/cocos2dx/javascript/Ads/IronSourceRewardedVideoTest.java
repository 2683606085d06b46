/*
 * Checks the wrapper's rewarded video show both before the app has started and after. Nothing
 * reaches the script before the start; afterwards it hears of the reward, then the close.
 */
package org.cocos2dx.javascript.Ads;

import static org.cocos2dx.javascript.AppStart.script;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IronSourceRewardedVideoTest {

    @Test
    public void showRewardedVideoRewardsThenClosesOnlyWhenAvailable() {
        assertFalse(IronSourceAds.isRewardedVideoAvailable());
        IronSourceAds.showRewardedVideo("pos");
        // The empty script shows that the wrapper skipped the show while no video was available.
        assertTrue(script().isEmpty());

        AppStart.start();
        assertTrue(IronSourceAds.isRewardedVideoAvailable());
        IronSourceAds.showRewardedVideo("pos");
        // The reward line appears only when client-side callbacks are on, and the stub fires it
        // before the close, so the wrapper must have turned them on.
        assertEquals(Arrays.asList("IronSourceAds.getInstance().onRewardedVideoRewarded()",
                "IronSourceAds.getInstance().onRewardedVideoClosed()"), script());
    }
}

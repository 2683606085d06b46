/*
 * Checks that the interstitial readiness query starts a load when no ad is ready, and that showing
 * an ad tells the script of the close and loads the next ad.
 */
package org.cocos2dx.javascript.Ads;

import static org.cocos2dx.javascript.AppStart.script;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.cocos2dx.javascript.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IronSourceInterstitialTest {

    @Test
    public void notReadyStartsALoadAndShowingLoadsTheNext() {
        AppStart.start();
        assertFalse(IronSourceAds.isInterstitialReady());
        // True only because the failed check above started a load, which the stub finishes at
        // once.
        assertTrue(IronSourceAds.isInterstitialReady());

        IronSourceAds.showInterstitial("pos");
        assertEquals(Collections.singletonList("IronSourceAds.getInstance().onInterstitialAdClosed()"), script());
        // The stub clears readiness when it shows, so true here means the wrapper loaded the next
        // ad after the close.
        assertTrue(IronSource.isInterstitialReady());
    }
}

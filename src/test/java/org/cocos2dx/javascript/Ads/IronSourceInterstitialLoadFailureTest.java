/*
 * Checks how the ironSource wrapper reacts when an interstitial load fails. Error 508 makes it
 * initialise the interstitial unit again, which the stub SDK logs, and then load; the load now
 * reports ready. Any other code, here 509, only loads again, with no new init.
 */
package org.cocos2dx.javascript.Ads;

import static org.cocos2dx.javascript.AppStart.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.logger.IronSourceError;

import org.cocos2dx.javascript.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IronSourceInterstitialLoadFailureTest {

    @Test
    public void error508InitialisesTheUnitAgainAndAnyFailureLoadsAgain() {
        AppStart.start();
        // Clearing first keeps the start-up init lines out, so the single init line asserted next
        // can come only from handling 508.
        ShadowLog.clear();
        IronSourceAds.getInstance().onInterstitialAdLoadFailed(new IronSourceError(508, "init failed"));
        assertEquals(Collections.singletonList("init INTERSTITIAL for user userId"), logs("IronSource"));
        assertTrue(logs("IronSourceAds").contains("onInterstitialAdReady"));

        ShadowLog.clear();
        IronSourceAds.getInstance().onInterstitialAdLoadFailed(new IronSourceError(509, "no fill"));
        assertFalse(logs("IronSource").contains("init INTERSTITIAL for user userId"));
        assertTrue(logs("IronSourceAds").contains("onInterstitialAdReady"));
    }
}

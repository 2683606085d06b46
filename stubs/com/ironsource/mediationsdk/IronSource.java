// Stand-in for the ironSource ad SDK (not served here): called members only. An initialised ad unit
// works: its ads load and show at once and tell the listeners, as the SDK would.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

public class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

    private static final String TAG = "IronSource";
    private static final Set<AD_UNIT> initialised = EnumSet.noneOf(AD_UNIT.class);
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static String userId;
    private static boolean interstitialReady;

    /** No advertiser id can be read here. */
    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Ignores appKey and activity and only records the units, unlike the SDK, which uses the app
     * key to initialise them.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        for (AD_UNIT adUnit : adUnits) {
            Log.d(TAG, "init " + adUnit + " for user " + userId);
            initialised.add(adUnit);
        }
    }

    /**
     * Only logs here; the SDK then follows connectivity to update ad availability.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
        Log.d(TAG, "track network state " + track);
    }

    public static boolean isRewardedVideoAvailable() {
        return initialised.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo(String placementName) {
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        if (SupersonicConfig.getConfigObj().getClientSideCallbacks()) {
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
        }
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static void loadInterstitial() {
        if (interstitialListener == null) {
            return;
        }
        if (!initialised.contains(AD_UNIT.INTERSTITIAL)) {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "interstitial not initialised"));
            return;
        }
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    /**
     * Only logs, where the SDK uses these calls to follow the activity's lifecycle.
     */
    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }
}

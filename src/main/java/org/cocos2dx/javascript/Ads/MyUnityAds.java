/*
 * Wraps Unity Monetization placements for the Cocos2d-x JavaScript layer. initSDK stores the
 * activity and initialises the SDK with the game id and a listener that only logs. Readiness is
 * queried by the fixed placement ids "RewardedVideo" and "Interstitial". Both show methods go
 * through showAds, which treats the pos argument as the placement id and shows the content only
 * when it is ready and of the ShowAdPlacementContent type. When the ad finishes, showAds posts a
 * JavaScript callback to the GL thread, chosen by placement name.
 */
package org.cocos2dx.javascript.Ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MyUnityAds {

    private static final String TAG = "MyUnityAds";

    public static MyUnityAds instance = new MyUnityAds();
    public static MyUnityAds getInstance() {
        return instance;
    }

    private final String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Passed as the test-mode flag to UnityMonetization.initialize.
     */
    private final boolean TEST_MODE = false;
    private Activity activity;

    public void initSDK(Activity activity) {
        Log.d(TAG, "initSDK");
        this.activity = activity;

        UnityMonetization.initialize(activity, unityGameID, unityMonetizationListener, TEST_MODE);
    }

    //Load/Show Rewarded Video
    public static void loadRewardedVideo() {
    }

    /**
     * Readiness is checked for this fixed id, but showRewardedVideo shows whatever id pos names,
     * and only "RewardedVideo" and "Interstitial" produce JavaScript callbacks.
     */
    public static boolean isRewardedVideoAvailable() {
        return UnityMonetization.isReady("RewardedVideo");
    }

    public static void showRewardedVideo(String pos) {
        MyUnityAds.getInstance().showAds(pos);
    }

    //Load/Show Interstitial Video
    public static void loadInterstitial() {
    }

    public static boolean isInterstitialReady() {
        return UnityMonetization.isReady("Interstitial");
    }


    public static void showInterstitial(String pos) {
        MyUnityAds.getInstance().showAds(pos);
    }

    public void showAds(String pos) {
        // If the placement is not ready, the call only logs and JavaScript receives no callback,
        // so callers should check readiness first.
        if (UnityMonetization.isReady(pos)) {
            PlacementContent placementContent = UnityMonetization.getPlacementContent(pos);
            // Content of any other type is skipped without a log or a callback.
            if (placementContent instanceof ShowAdPlacementContent) {
                final ShowAdPlacementContent showAdPlacementContent = (ShowAdPlacementContent) placementContent;
                // Uses the activity stored by initSDK; the adapter overrides only the start and
                // finish callbacks.
                showAdPlacementContent.show(this.activity, new ShowAdListenerAdapter() {
                    @Override
                    public void onAdStarted(String placement) {
                        Log.d(TAG,"Start " + placement);
                    }

                    @Override
                    public void onAdFinished(String placement, UnityAds.FinishState finishState) {
                        Log.d(TAG,"Finish " + placement + " : " + finishState);
                        // The JavaScript call is posted to the Cocos GL thread instead of running
                        // on the SDK callback's thread.
                        AppActivity.getInstance().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The finished placement's name selects the callback; any other
                                // name sends nothing to JavaScript.
                                if(placement.equals("Interstitial")) {
                                    Cocos2dxJavascriptJavaBridge.evalString("MyUnityAds.getInstance().onInterstitialAdClosed()");
                                } else if (placement.equals("RewardedVideo")) {
                                    // The close callback is sent for every finish state; for
                                    // example, SKIPPED yields only a close, while COMPLETED yields
                                    // a close followed by a reward.
                                    Cocos2dxJavascriptJavaBridge.evalString("MyUnityAds.getInstance().onRewardedVideoClosed()");

                                    // Only a fully watched video grants the reward
                                    if (finishState != UnityAds.FinishState.COMPLETED) {
                                        return;
                                    }
                                    Cocos2dxJavascriptJavaBridge.evalString("MyUnityAds.getInstance().onRewardedVideoRewarded()");
                                }
                            }
                        });

                    }
                });
            }
        } else {
            Log.d(TAG, "This Placement " + pos + "is not ready!");
        }
    }

    /**
     * This listener is handed to initialize, and its callbacks only log placement readiness, state
     * changes and service errors.
     */
    final IUnityMonetizationListener unityMonetizationListener = new UnityMonetizationListener();

    private class UnityMonetizationListener implements IUnityMonetizationListener
    {
        @Override
        public void onPlacementContentReady(String placementId, PlacementContent placementContent)
        {
            Log.d(TAG,"onPlacementContentReady: " + placementId);
        }

        @Override
        public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState)
        {
            Log.d(TAG,"onPlacementContentStateChange: " + placementId + " from " + previousState + " to " + newState);
        }

        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError error, String message)
        {
            Log.d(TAG,"Error: " + String.format("%s - %s", error, message));
        }
    }

}

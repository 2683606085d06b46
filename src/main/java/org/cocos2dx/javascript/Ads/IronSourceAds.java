/*
 * Connects the ironSource mediation SDK to the Cocos2d-x JavaScript layer for rewarded video and
 * interstitial ads. initSDK stores the activity and validates the integration, then looks up the
 * advertiser id in the background. Listeners are registered and both ad units initialised only
 * after that lookup returns, so the static check and show methods rely on it having finished. The
 * singleton receives the SDK callbacks and forwards ad closes and rewards to the GL thread as
 * JavaScript calls. Interstitials are reloaded after a close, a shown ad, a failed load and a
 * failed show.
 */
package org.cocos2dx.javascript.Ads;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class IronSourceAds implements RewardedVideoListener, InterstitialListener {

    /**
     * Created eagerly; initSDK must be called on this instance, because it is the object
     * registered with the SDK as both listener.
     */
    public static IronSourceAds instance = new IronSourceAds();
    public static IronSourceAds getInstance() {
        return instance;
    }

    private final String TAG = "IronSourceAds";

    private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

    private final String FALLBACK_USER_ID = "userId";

    private Activity activity;

    /**
     * Set by the reward callback and reset to null when the rewarded video closes.
     */
    private Placement mPlacement;

    public void initSDK(Activity activity) {
        Log.d(TAG, "initSDK");
        this.activity = activity;

        IntegrationHelper.validateIntegration(this.activity);

        // The init task finishes later, so the network-state tracking call below runs before
        // initIronSource has registered listeners or called init.
        startIronSourceInitTask();
        IronSource.shouldTrackNetworkState(this.activity, true);

    }

    // Fetches the advertiser id off the main thread, then initialises the SDK with it as user id
    private void startIronSourceInitTask() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... aVoid) {
                return IronSource.getAdvertiserId(activity);
            }

            @Override
            protected void onPostExecute(String advertiserId) {
                // onPostExecute runs back on the main thread; a null or empty advertiser id, e.g.
                // "", leaves the fallback "userId" as the user id.
                String id = FALLBACK_USER_ID;
                if (!TextUtils.isEmpty(advertiserId)) {
                    id = advertiserId;
                }
                initIronSource(APP_KEY, id);
            }
        }.execute();
    }

    private void initIronSource(String appKey, String userId) {

        // Listeners, client-side callbacks and the user id are all set before the init calls
        // below.
        IronSource.setRewardedVideoListener(this);

        // Enables client-side reward delivery, so the reward arrives through
        // onRewardedVideoAdRewarded on the device.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        IronSource.setInterstitialListener(this);

        IronSource.setUserId(userId);

        // Each ad unit is initialised by its own call with the same key and activity.
        IronSource.init(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL);

    }

    //Load/Show Rewarded Video
    public static void loadRewardedVideo() {
    }

    public static boolean isRewardedVideoAvailable() {
        return IronSource.isRewardedVideoAvailable();
    }

    public static void showRewardedVideo(String pos) {
        // When no video is available nothing is shown and no JavaScript callback fires.
        if(IronSource.isRewardedVideoAvailable())
        {
            IronSource.showRewardedVideo(pos);
        }
    }

    //Load/Show Interstitial Video
    public static void loadInterstitial() {
        IronSource.loadInterstitial();
    }

    /**
     * Checking readiness has a side effect: a false result also starts a load, and the value
     * returned is the state from before that load.
     */
    public static boolean isInterstitialReady() {
        boolean isInterstitialReady = IronSource.isInterstitialReady();
        if (!isInterstitialReady) {
            loadInterstitial();
        }
        return isInterstitialReady;
    }


    public static void showInterstitial(String pos) {
        // When not ready the call does nothing and JavaScript gets no close callback.
        if(IronSource.isInterstitialReady())
        {
            IronSource.showInterstitial(pos);
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "onRewardedVideoAdClosed");
        if (mPlacement != null) {
            mPlacement = null;
        }
        // evalString is posted to the Cocos GL thread rather than run on the thread that delivered
        // the SDK callback.
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Calls the same-named singleton on the JavaScript side, which must define this
                // method.
                Cocos2dxJavascriptJavaBridge.evalString("IronSourceAds.getInstance().onRewardedVideoClosed()");
            }
        });
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.d(TAG, "onRewardedVideoAvailabilityChanged " + available);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Log.d(TAG, "onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAdEnded() {
        Log.d(TAG, "onRewardedVideoAdEnded");
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.d(TAG, "onRewardedVideoAdRewarded " + placement);
        // Reward and close reach JavaScript as two separate calls, in whatever order the SDK fires
        // these callbacks.
        mPlacement = placement;
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("IronSourceAds.getInstance().onRewardedVideoRewarded()");
            }
        });
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        Log.d(TAG, "onRewardedVideoAdShowFailed " + error);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d(TAG, "onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d(TAG, "onInterstitialAdLoadFailed " + error);
        // On error code 508 the interstitial unit is initialised again before reloading
        if (error.getErrorCode() == 508) {
            IronSource.init(activity, APP_KEY, IronSource.AD_UNIT.INTERSTITIAL);
        }
        // A reload is requested for every error code, including right after the 508
        // re-initialisation.
        loadInterstitial();
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d(TAG, "onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d(TAG, "onInterstitialAdClosed");
        // The next interstitial starts loading before JavaScript learns that this one closed.
        loadInterstitial();
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("IronSourceAds.getInstance().onInterstitialAdClosed()");
            }
        });
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d(TAG, "onInterstitialAdShowSucceeded");
        loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d(TAG, "onInterstitialAdShowFailed " + error);
        loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d(TAG, "onInterstitialAdClicked");
    }

    /**
     * The host activity forwards its lifecycle here so the SDK can track resume and pause.
     */
    public void onResume(Activity activity){
        IronSource.onResume(activity);
    }

    public void onPause(Activity activity){
        IronSource.onPause(activity);
    }

}

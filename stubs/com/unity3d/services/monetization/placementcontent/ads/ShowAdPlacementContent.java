// Stand-in for the Unity Ads SDK's monetization API (not served here): called members only.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {

    public ShowAdPlacementContent(String placementId) {
        super(placementId);
    }

    /** The ad plays through at once. */
    public void show(Activity activity, ShowAdListenerAdapter listener) {
        listener.onAdStarted(placementId);
        listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED);
    }
}

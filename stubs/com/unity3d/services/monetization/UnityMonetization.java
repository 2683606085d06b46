// Stand-in for the Unity Ads SDK's monetization API (not served here): called members only.
// Before initialize nothing is ready; after it every placement with an id is ready to show an ad.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.text.TextUtils;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {

    public enum PlacementContentState { }

    private static boolean initialized;

    /**
     * Ignores gameId and testMode and never calls the listener, whereas the SDK reports placement
     * readiness to it.
     */
    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        initialized = true;
    }

    public static boolean isReady(String placementId) {
        return initialized && !TextUtils.isEmpty(placementId);
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return isReady(placementId) ? new ShowAdPlacementContent(placementId) : null;
    }
}

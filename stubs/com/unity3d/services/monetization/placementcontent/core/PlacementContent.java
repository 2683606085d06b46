// Stand-in for the Unity Ads SDK's monetization API (not served here): called members only.
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {

    protected final String placementId;

    public PlacementContent(String placementId) {
        this.placementId = placementId;
    }
}

// Stand-in for the Unity Ads SDK's monetization API (not served here): called members only.
package com.unity3d.ads;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }
}

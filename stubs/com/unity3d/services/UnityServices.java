// Stand-in for the Unity Ads SDK's monetization API (not served here): called members only.
package com.unity3d.services;

public class UnityServices {

    /**
     * Has no constants here, unlike the SDK's enum of error kinds.
     */
    public enum UnityServicesError { }
}

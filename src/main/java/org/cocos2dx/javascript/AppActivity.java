/*
 * Hosts the game: on creation it records itself as the shared instance and starts the ironSource
 * wrapper, then the Unity Ads one. On each resume and pause it passes itself to the ironSource
 * wrapper only.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.Ads.IronSourceAds;
import org.cocos2dx.javascript.Ads.MyUnityAds;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It starts both ad SDKs and forwards its lifecycle to ironSource.
 */
public class AppActivity extends Cocos2dxActivity {

    private static AppActivity instance;
    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only here, after the engine's onCreate, so getInstance gives null until an activity
        // has been created; a later creation replaces it.
        instance = this;

        IronSourceAds.getInstance().initSDK(this);
        MyUnityAds.getInstance().initSDK(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSourceAds.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSourceAds.getInstance().onPause(this);
    }
}

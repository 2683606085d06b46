// Stand-in for the ironSource ad SDK (not served here): called members only.
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {

    private static final SupersonicConfig configObj = new SupersonicConfig();

    /** With client-side callbacks on, the reward is told to the app's listener. */
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return configObj;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }

    public boolean getClientSideCallbacks() {
        return clientSideCallbacks;
    }
}

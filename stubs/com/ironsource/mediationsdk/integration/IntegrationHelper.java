// Stand-in for the ironSource ad SDK (not served here): called members only.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    /**
     * Checks nothing, unlike the SDK helper, which verifies the adapters and logs the results.
     */
    public static void validateIntegration(Activity activity) {
        Log.d("IronSource", "integration validated");
    }
}

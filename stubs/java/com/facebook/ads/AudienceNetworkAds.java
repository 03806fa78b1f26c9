// Stand-in for the Audience Network SDK (com.facebook.ads): initializing does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Does nothing here, unlike the SDK, which starts initializing.
     */
    public static void initialize(Context context) {
    }
}

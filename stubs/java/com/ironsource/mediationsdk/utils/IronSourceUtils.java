// Stand-in for the IronSource SDK (com.ironsource.mediationsdk), written from the app's calls.
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    private IronSourceUtils() {
    }

    /**
     * This stub always returns fixed text, unlike the IronSource SDK, which returns its own
     * version string.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }
}

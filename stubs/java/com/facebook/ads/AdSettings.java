// Stand-in for the Audience Network SDK (com.facebook.ads), written from the app's calls.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    /**
     * Ignored here; the SDK switches test ads on or off.
     */
    public static void setTestMode(boolean testMode) {
    }
}

// Stand-in for the Google Mobile Ads mediation adapter for Audience Network: the obfuscated
// holder of its native-banner flag, which the app sets before a native request.
package com.google.ads.mediation.facebook;

public final class a {
    public static boolean a;

    private a() {
    }
}

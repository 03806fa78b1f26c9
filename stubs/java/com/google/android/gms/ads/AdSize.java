// Stand-in for the Google Mobile Ads SDK, written from the app's calls.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

// Stand-in for the Google Mobile Ads SDK, written from the app's calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

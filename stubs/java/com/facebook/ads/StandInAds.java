// Stand-in for the Audience Network SDK (com.facebook.ads): the loads of the stand-in ads.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class StandInAds {
    private StandInAds() {
    }

    /** Reports loaded for a non-blank placement id, else an error, on the main looper. */
    static void load(Ad ad, String placementId, AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && !placementId.trim().isEmpty()) listener.onAdLoaded(ad);
            else listener.onError(ad, new AdError(1001, "No fill"));
        });
    }
}

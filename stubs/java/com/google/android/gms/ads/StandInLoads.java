// Stand-in for the Google Mobile Ads SDK: the loads of the stand-in ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class StandInLoads {
    private StandInLoads() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Posts onLoaded for a non-blank ad unit id, else onFailed with a no-fill error. */
    public static void load(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        post(() -> {
            if (adUnitId != null && !adUnitId.trim().isEmpty()) onLoaded.run();
            else onFailed.accept(new LoadAdError(3, "No fill."));
        });
    }
}

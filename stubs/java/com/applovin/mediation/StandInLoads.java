// Stand-in for the AppLovin MAX SDK: the loads of the stand-in ads.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class StandInLoads {
    private StandInLoads() {
    }

    /** Posts onLoaded for a non-blank ad unit id, else onFailed with an error. */
    public static void load(String adUnitId, Runnable onLoaded, java.util.function.Consumer<MaxError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.trim().isEmpty()) onLoaded.run();
            else onFailed.accept(() -> "No fill");
        });
    }
}

// Stand-in for the Google Mobile Ads SDK: initializing reports no adapters on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandInLoads.post(() -> listener.onInitializationComplete(Collections::emptyMap));
    }
}

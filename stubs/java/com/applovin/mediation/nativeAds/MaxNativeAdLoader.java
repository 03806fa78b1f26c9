// Stand-in for the AppLovin MAX SDK: a load reports a plain native ad view, or an error for a
// blank ad unit id.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.StandInLoads;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInLoads.load(adUnitId, () -> listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
        }), error -> listener.onNativeAdLoadFailed(adUnitId, error));
    }

    /**
     * Empty here, whereas the SDK's destroy releases the ad.
     */
    public void destroy(MaxAd ad) {
    }
}

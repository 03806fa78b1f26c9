// Stand-in for the AppLovin MAX SDK: showing reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.StandInLoads;

public class MaxInterstitialAd implements MaxAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInLoads.load(adUnitId, () -> listener.onAdLoaded(this), error -> listener.onAdLoadFailed(adUnitId, error));
    }

    /**
     * Unlike MAX, this stub shows nothing and reports displayed then hidden at once.
     */
    public void showAd() {
        listener.onAdDisplayed(this);
        listener.onAdHidden(this);
    }
}

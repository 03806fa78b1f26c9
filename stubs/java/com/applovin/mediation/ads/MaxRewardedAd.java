// Stand-in for the AppLovin MAX SDK: showing reports displayed, the reward, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.StandInLoads;

public class MaxRewardedAd implements MaxAd {
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInLoads.load(adUnitId, () -> listener.onAdLoaded(this), error -> listener.onAdLoadFailed(adUnitId, error));
    }

    /**
     * Unlike MAX, this stub plays no video and reports displayed, reward and hidden at once.
     */
    public void showAd() {
        listener.onAdDisplayed(this);
        listener.onUserRewarded(this, new com.applovin.mediation.MaxReward() {
        });
        listener.onAdHidden(this);
    }
}

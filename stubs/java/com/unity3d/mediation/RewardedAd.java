// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

public class RewardedAd extends FullscreenAd {
    public RewardedAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void load(IRewardedAdLoadListener listener) {
        load(() -> listener.onRewardedLoaded(this),
                () -> listener.onRewardedFailedLoad(this, LoadError.NO_FILL, "No ad unit id"));
    }

    public void show(IRewardedAdShowListener listener) {
        if (!takeLoaded()) {
            listener.onRewardedFailedShow(this, ShowError.AD_NOT_LOADED, "Ad is not loaded");
            return;
        }
        listener.onRewardedShowed(this);
        listener.onUserRewarded(this, new IReward() {
        });
        listener.onRewardedClosed(this);
    }
}

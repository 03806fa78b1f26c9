// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.MediationAdaptersProvider;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

public class RewardedAd extends FullscreenAd {
    public RewardedAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    @Override
    protected IMediationAd createAd(MediationAdaptersProvider provider, MediationAdapterConfiguration configuration) {
        return provider.getRewardAdAdapter().createAd(activity, configuration);
    }

    public void load(IRewardedAdLoadListener listener) {
        load(new IMediationRewardedLoadListener() {
            @Override
            public void onLoaded() {
                listener.onRewardedLoaded(RewardedAd.this);
            }

            @Override
            public void onFailed(AdapterLoadError error, String message) {
                listener.onRewardedFailedLoad(RewardedAd.this, LoadError.NO_FILL, message);
            }
        });
    }

    /**
     * This stub never calls the listener's onRewardedClicked, since the show listener it wraps has
     * no click callback, unlike Unity Mediation, which reports clicks on a shown rewarded ad.
     */
    public void show(IRewardedAdShowListener listener) {
        show(new IMediationRewardedShowListener() {
            @Override
            public void onShown() {
                listener.onRewardedShowed(RewardedAd.this);
            }

            @Override
            public void onUserRewarded() {
                listener.onUserRewarded(RewardedAd.this, new IReward() {
                });
            }

            @Override
            public void onClosed() {
                listener.onRewardedClosed(RewardedAd.this);
            }

            @Override
            public void onFailed(ShowError error, String message) {
                listener.onRewardedFailedShow(RewardedAd.this, error, message);
            }
        });
    }
}

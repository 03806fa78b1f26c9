// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.MediationAdaptersProvider;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

public class InterstitialAd extends FullscreenAd {
    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    @Override
    protected IMediationAd createAd(MediationAdaptersProvider provider, MediationAdapterConfiguration configuration) {
        return provider.getInterstitialAdAdapter().createAd(activity, configuration);
    }

    public void load(IInterstitialAdLoadListener listener) {
        load(new IMediationInterstitialLoadListener() {
            @Override
            public void onLoaded() {
                listener.onInterstitialLoaded(InterstitialAd.this);
            }

            @Override
            public void onFailed(AdapterLoadError error, String message) {
                listener.onInterstitialFailedLoad(InterstitialAd.this, LoadError.NO_FILL, message);
            }
        });
    }

    /**
     * This stub never calls the listener's onInterstitialClicked, since the show listener it wraps
     * has no click callback, unlike Unity Mediation, which reports clicks on a shown interstitial.
     */
    public void show(IInterstitialAdShowListener listener) {
        show(new IMediationInterstitialShowListener() {
            @Override
            public void onShown() {
                listener.onInterstitialShowed(InterstitialAd.this);
            }

            @Override
            public void onClosed() {
                listener.onInterstitialClosed(InterstitialAd.this);
            }

            @Override
            public void onFailed(ShowError error, String message) {
                listener.onInterstitialFailedShow(InterstitialAd.this, error, message);
            }
        });
    }
}

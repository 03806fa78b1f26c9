// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

public class InterstitialAd extends FullscreenAd {
    public InterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void load(IInterstitialAdLoadListener listener) {
        load(() -> listener.onInterstitialLoaded(this),
                () -> listener.onInterstitialFailedLoad(this, LoadError.NO_FILL, "No ad unit id"));
    }

    public void show(IInterstitialAdShowListener listener) {
        if (!takeLoaded()) {
            listener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "Ad is not loaded");
            return;
        }
        listener.onInterstitialShowed(this);
        listener.onInterstitialClosed(this);
    }
}

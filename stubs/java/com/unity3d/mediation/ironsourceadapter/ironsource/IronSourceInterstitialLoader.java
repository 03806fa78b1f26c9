// Stand-in for the Unity Mediation SDK's IronSource adapter (no registry serves it), written from its callers.
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loads one demand-only instance; one SDK-wide listener hands events to each instance's listener. */
public final class IronSourceInterstitialLoader extends IronSourceInterstitialLoaderBase {
    public static final Map<String, IMediationInterstitialLoadListener> loadListeners = new ConcurrentHashMap<>();
    public static final Map<String, IMediationInterstitialShowListener> listeners = new ConcurrentHashMap<>();
    public static final ISDemandOnlyInterstitialListener listener = new ISDemandOnlyInterstitialListener() {
        @Override
        public void onInterstitialAdReady(String instanceId) {
            IMediationInterstitialLoadListener loadListener = loadListeners.remove(instanceId);
            if (loadListener != null) loadListener.onLoaded();
        }

        @Override
        public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
            IMediationInterstitialLoadListener loadListener = loadListeners.remove(instanceId);
            if (loadListener != null) loadListener.onFailed(AdapterLoadError.NO_FILL, "IronSource has no fill");
        }

        @Override
        public void onInterstitialAdOpened(String instanceId) {
            IMediationInterstitialShowListener showListener = listeners.get(instanceId);
            if (showListener != null) showListener.onShown();
        }

        @Override
        public void onInterstitialAdClosed(String instanceId) {
            IMediationInterstitialShowListener showListener = listeners.remove(instanceId);
            if (showListener != null) showListener.onClosed();
        }
    };

    public IronSourceInterstitialLoader(String instanceId) {
        super(instanceId);
    }

    public void loadAd(Activity activity, IMediationInterstitialLoadListener loadListener, String adm) {
        loadListeners.put(instanceId, loadListener);
        IronSource.setISDemandOnlyInterstitialListener(listener);
        IronSource.loadISDemandOnlyInterstitial(activity, instanceId);
    }
}

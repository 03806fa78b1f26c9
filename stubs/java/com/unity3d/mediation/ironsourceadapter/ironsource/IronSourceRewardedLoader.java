// Stand-in for the Unity Mediation SDK's IronSource adapter (no registry serves it), written from its callers.
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loads one demand-only instance; one SDK-wide listener hands events to each instance's listener. */
public final class IronSourceRewardedLoader extends IronSourceRewardedLoaderBase {
    public static final Map<String, IMediationRewardedLoadListener> loadListeners = new ConcurrentHashMap<>();
    public static final Map<String, IMediationRewardedShowListener> listeners = new ConcurrentHashMap<>();
    public static final ISDemandOnlyRewardedVideoListener listener = new ISDemandOnlyRewardedVideoListener() {
        @Override
        public void onRewardedVideoAdLoadSuccess(String instanceId) {
            IMediationRewardedLoadListener loadListener = loadListeners.remove(instanceId);
            if (loadListener != null) loadListener.onLoaded();
        }

        @Override
        public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
            IMediationRewardedLoadListener loadListener = loadListeners.remove(instanceId);
            if (loadListener != null) loadListener.onFailed(AdapterLoadError.NO_FILL, "IronSource has no fill");
        }

        @Override
        public void onRewardedVideoAdOpened(String instanceId) {
            IMediationRewardedShowListener showListener = listeners.get(instanceId);
            if (showListener != null) showListener.onShown();
        }

        @Override
        public void onRewardedVideoAdRewarded(String instanceId) {
            IMediationRewardedShowListener showListener = listeners.get(instanceId);
            if (showListener != null) showListener.onUserRewarded();
        }

        @Override
        public void onRewardedVideoAdClosed(String instanceId) {
            IMediationRewardedShowListener showListener = listeners.remove(instanceId);
            if (showListener != null) showListener.onClosed();
        }
    };

    public IronSourceRewardedLoader(String instanceId) {
        super(instanceId);
    }

    public void loadAd(Activity activity, IMediationRewardedLoadListener loadListener, String adm) {
        loadListeners.put(instanceId, loadListener);
        IronSource.setISDemandOnlyRewardedVideoListener(listener);
        IronSource.loadISDemandOnlyRewardedVideo(activity, instanceId);
    }
}

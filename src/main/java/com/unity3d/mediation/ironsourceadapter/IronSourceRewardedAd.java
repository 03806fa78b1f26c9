/*
 * Wraps one IronSource demand-only rewarded video for the mediation layer, following the same load
 * and show sequence as the interstitial ad. load needs an Activity context and, on the first load
 * of either ad type, initializes the SDK for both ad units under a lock on the shared
 * IronSourceInitializer. The loader then loads the ad. show checks availability by instance id,
 * registers the show listener in the rewarded loader's static listeners, and calls the SDK show.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInitializer;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoaderBase;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceSettings;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;


public class IronSourceRewardedAd implements IMediationRewardedAd {

    @NonNull
    public final IronSourceRewardedAdapter adapter;

    @NonNull
    public final Context context;

    /**
     * load and show cast this to IronSourceRewardedLoader, so any other subclass of the base type
     * fails with ClassCastException.
     */
    @NonNull
    public final IronSourceRewardedLoaderBase loader;

    @NonNull
    public final String adm;

    @NonNull
    public final IronSourceSettings settings;

    public IronSourceRewardedAd(
            @NonNull IronSourceRewardedAdapter adapter,
            @NonNull Context context,
            @NonNull IronSourceRewardedLoaderBase loader,
            @NonNull String adm,
            @NonNull IronSourceSettings settings
    ) {
        this.adapter = adapter;
        this.context = context;
        this.loader = loader;
        this.adm = adm;
        this.settings = settings;
    }

    @Nullable
    @Override
    public String getAdSourceInstance() {
        // May be null, as the annotation allows, when the settings carry no instance id.
        return settings.instanceId;
    }

    @Override
    public void load(@NonNull IMediationAdLoadListener listener) {
        // Only an IMediationRewardedLoadListener is accepted; another listener type fails at this
        // cast.
        IMediationRewardedLoadListener typedListener = (IMediationRewardedLoadListener)listener;

        // Rejected before initialization, so a non-Activity context neither initializes the SDK
        // nor loads.
        if (!(context instanceof Activity)) {
            typedListener.onFailed(
                    AdapterLoadError.ADAPTER_PARAM_FAILURE,
                    "IronSource requires an activity context for its ad load operation");
            return;
        }

        IronSourceInitializer initializer = IronSourceInitializer.INSTANCE;
        if (initializer.initialized) {
            ((IronSourceRewardedLoader) loader).loadAd((Activity)context, typedListener, adm);
        } else {
            // Init takes the application context; only loadAd receives the Activity.
            Context applicationContext = context.getApplicationContext();
            synchronized (initializer) {
                // Read again under the lock, so a load that waited here does not initialize twice.
                if (initializer.initialized) {
                    ((IronSourceRewardedLoader) loader).loadAd((Activity)context, typedListener, adm);
                    return;
                }
                // These values come from whichever ad, interstitial or rewarded, initializes
                // first; later loads skip this block.
                String consent = settings.consent;
                if (consent != null) {
                    // A value such as "false", "no" or "" gives false; only "true", ignoring case,
                    // gives true.
                    IronSource.setConsent(Boolean.parseBoolean(consent));
                }
                String doNotSell = settings.doNotSell;
                if (doNotSell != null) {
                    IronSource.setMetaData("do_not_sell", doNotSell);
                }
                // The SDK is initialized once for both interstitial and rewarded ad units
                IronSource.initISDemandOnly(applicationContext, settings.appKey, IronSource.AD_UNIT.INTERSTITIAL,
                        IronSource.AD_UNIT.REWARDED_VIDEO);
                // Flipped inside the lock after init, so threads queued on the lock take the
                // early-return branch above.
                initializer.initialized = true;
                ((IronSourceRewardedLoader) loader).loadAd((Activity)context, typedListener, adm);
            }
        }
    }

    @Override
    public void show(
            @NonNull Context context,
            @NonNull IMediationAdShowListener listener
    ) {
        IMediationRewardedShowListener typedListener = (IMediationRewardedShowListener)listener;
        IronSourceRewardedLoader rewardedLoader = (IronSourceRewardedLoader)loader;

        // Reinstalls the loader class's shared static listener on every show, routing SDK rewarded
        // callbacks through it.
        IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedLoader.listener);
        boolean ready = IronSource.isISDemandOnlyRewardedVideoAvailable(rewardedLoader.instanceId);
        if (ready) {
            // Put into the map before the SDK show call, so callbacks raised while showing can
            // look up this listener by instance id.
            IronSourceRewardedLoader.listeners.put(rewardedLoader.instanceId, typedListener);
            IronSource.showISDemandOnlyRewardedVideo(rewardedLoader.instanceId);
        } else {
            // Nothing is registered or shown when the SDK reports the instance unavailable.
            typedListener.onFailed(ShowError.AD_NOT_LOADED, "Ad is not available");
        }
    }
}

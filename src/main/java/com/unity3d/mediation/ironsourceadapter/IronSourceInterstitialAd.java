/*
 * Wraps one IronSource demand-only interstitial for the mediation layer. load rejects non-Activity
 * contexts. On the first load of either ad type it initializes the shared IronSource SDK under a
 * lock, applying consent and do-not-sell first, then hands the Activity, typed listener and adm to
 * the loader. show asks the SDK whether the instance is ready, registers the caller's listener
 * under the loader's instance id in the loader class's static listeners, and starts the SDK show.
 * The initialized flag on IronSourceInitializer.INSTANCE is state shared with the rewarded ad.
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
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoaderBase;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceSettings;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;


public class IronSourceInterstitialAd implements IMediationInterstitialAd {

    @NonNull
    public final IronSourceInterstitialAdapter adapter;

    @NonNull
    public final Context context;

    /**
     * Declared as the base type, but load and show cast it to IronSourceInterstitialLoader, so
     * only that subclass works here.
     */
    @NonNull
    public final IronSourceInterstitialLoaderBase loader;

    @NonNull
    public final String adm;

    @NonNull
    public final IronSourceSettings settings;

    public IronSourceInterstitialAd(
            @NonNull IronSourceInterstitialAdapter adapter,
            @NonNull Context context,
            @NonNull IronSourceInterstitialLoaderBase loader,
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
        // Taken straight from settings, so it is null whenever settings carries no instance id, as
        // the annotation allows.
        return settings.instanceId;
    }

    @Override
    public void load(@NonNull IMediationAdLoadListener listener) {
        // The caller must pass the interstitial listener subtype; any other listener type throws
        // ClassCastException here.
        IMediationInterstitialLoadListener typedListener = (IMediationInterstitialLoadListener)listener;

        // Checked before the SDK is touched, so an Application or Service context fails with
        // ADAPTER_PARAM_FAILURE and nothing is initialized.
        if (!(context instanceof Activity)) {
            typedListener.onFailed(
                    AdapterLoadError.ADAPTER_PARAM_FAILURE,
                    "IronSource requires an activity context for its ad load operation");
            return;
        }

        IronSourceInitializer initializer = IronSourceInitializer.INSTANCE;
        // The flag is read outside the lock, so two first loads can both enter the else branch;
        // it is read again under the lock, so only the first calls initISDemandOnly.
        if (initializer.initialized) {
            ((IronSourceInterstitialLoader) loader).loadAd((Activity)context, typedListener, adm);
        } else {
            // The SDK is initialized with the application context, while loading itself still
            // needs the Activity.
            Context applicationContext = context.getApplicationContext();
            synchronized (initializer) {
                if (initializer.initialized) {
                    ((IronSourceInterstitialLoader) loader).loadAd((Activity)context, typedListener, adm);
                    return;
                }
                // Consent and do-not-sell are applied only on this path, before init, so this
                // method never applies these settings for ads loaded after the SDK is initialized.
                String consent = settings.consent;
                if (consent != null) {
                    // parseBoolean yields true only for "true" in any case: "TRUE" gives true,
                    // while "yes" or "1" gives false.
                    IronSource.setConsent(Boolean.parseBoolean(consent));
                }
                String doNotSell = settings.doNotSell;
                if (doNotSell != null) {
                    IronSource.setMetaData("do_not_sell", doNotSell);
                }
                // The SDK is initialized once for both interstitial and rewarded ad units
                IronSource.initISDemandOnly(applicationContext, settings.appKey, IronSource.AD_UNIT.INTERSTITIAL,
                        IronSource.AD_UNIT.REWARDED_VIDEO);
                // Set only after initISDemandOnly returns and while the lock is still held, so a
                // load waiting on the lock sees true and goes straight to loadAd.
                initializer.initialized = true;
                ((IronSourceInterstitialLoader) loader).loadAd((Activity)context, typedListener, adm);
            }
        }
    }

    @Override
    public void show(
            @NonNull Context context,
            @NonNull IMediationAdShowListener listener
    ) {
        IMediationInterstitialShowListener typedListener = (IMediationInterstitialShowListener)listener;
        IronSourceInterstitialLoader interstitialLoader = (IronSourceInterstitialLoader)loader;

        // Reinstalls the loader class's shared static listener before every show, so SDK
        // interstitial callbacks go to that one listener.
        IronSource.setISDemandOnlyInterstitialListener(IronSourceInterstitialLoader.listener);
        boolean ready = IronSource.isISDemandOnlyInterstitialReady(interstitialLoader.instanceId);
        if (ready) {
            // Registered before the show call, so callbacks fired by showISDemandOnlyInterstitial
            // can find this listener by the instance id.
            IronSourceInterstitialLoader.listeners.put(interstitialLoader.instanceId, typedListener);
            IronSource.showISDemandOnlyInterstitial(interstitialLoader.instanceId);
        } else {
            // In this case no listener is registered and the SDK show is never called.
            typedListener.onFailed(ShowError.AD_NOT_LOADED, "Ad is not loaded");
        }
    }
}

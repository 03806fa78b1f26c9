// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.AdUtils;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.MediationAdaptersProvider;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

/**
 * A full-screen ad unit. A load runs on the SDK's executor (after an initialization in progress):
 * it fetches the header-bidding tokens, asks the ConfigurationFetcher for the ad unit's line and
 * loads, on the main looper, through the adapter registered for the line's network. Show goes
 * through that adapter's ad.
 */
public abstract class FullscreenAd {
    protected final Activity activity;
    private final String adUnitId;
    private IMediationAd ad;

    protected FullscreenAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** The interstitial or rewarded ad of the provider's adapter. */
    protected abstract IMediationAd createAd(MediationAdaptersProvider provider, MediationAdapterConfiguration configuration);

    protected void load(IMediationAdLoadListener listener) {
        MediationInitializer initializer = UnityMediation.initializer;
        if (initializer == null) {
            AdUtils.runOnMainThread(() -> listener.onFailed(AdapterLoadError.NO_FILL, "Unity Mediation SDK is not initialized"));
            return;
        }
        initializer.executor.execute(() -> {
            try {
                if (initializer.getState() != InitializationState.INITIALIZED) {
                    throw new ConfigurationException("Unity Mediation SDK is not initialized");
                }
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    throw new ConfigurationException("No ad unit id");
                }
                HeaderBiddingTokenManager tokens = (HeaderBiddingTokenManager) initializer.tokenProvider;
                Sdk.ConfigurationResponse line = initializer.configService.requestConfiguration(
                        new ConfigRequest(adUnitId, tokens.adapters.values()), initializer.gameId,
                        tokens.fetchHeaderBiddingTokens(adUnitId, ""), initializer.installationId);
                AdUtils.runOnMainThread(() -> {
                    ad = createAd(MediationAdaptersManager.INSTANCE.getProvider(AdUtils.toAdNetwork(line.getAdnetworkName())),
                            new MediationAdapterConfiguration(line.getParametersMap()));
                    Logger.info("Ad unit " + adUnitId + " loads through " + ad.getClass().getSimpleName() + ", instance "
                            + ad.getAdSourceInstance() + (line.getParametersMap().containsKey("adm") ? ", with a bidding token" : ""));
                    ad.load(listener);
                });
            } catch (ConfigurationException e) {
                AdUtils.runOnMainThread(() -> listener.onFailed(AdapterLoadError.NO_FILL, e.getMessage()));
            }
        });
    }

    protected void show(IMediationAdShowListener listener) {
        if (ad == null) {
            listener.onFailed(ShowError.AD_NOT_LOADED, "Ad is not loaded");
            return;
        }
        Logger.info("Ad unit " + adUnitId + " shows through " + ad.getClass().getSimpleName());
        ad.show(activity, listener);
    }
}

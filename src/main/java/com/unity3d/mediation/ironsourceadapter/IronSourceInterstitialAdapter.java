/*
 * Builds an IronSourceInterstitialAd from the mediation configuration: it parses
 * IronSourceSettings, reads the "adm" adapter parameter, and creates a loader keyed by the
 * settings' instance id. No SDK call happens here; initialization and loading wait until load is
 * called on the returned ad.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceSettings;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;

public class IronSourceInterstitialAdapter implements IMediationInterstitialAdapter {

    @NonNull
    @Override
    public IMediationAd createAd(
            @NonNull Context context,
            @NonNull MediationAdapterConfiguration configuration
    ) {
        IronSourceSettings settings = IronSourceSettings.from(configuration);
        String adm = configuration.getAdapterParameter("adm");
        // The loader gets the same instance id that getAdSourceInstance reports and that show uses
        // for its readiness check.
        IronSourceInterstitialLoader loader = new IronSourceInterstitialLoader(settings.instanceId);

        return new IronSourceInterstitialAd(this, context, loader, adm, settings);
    }
}

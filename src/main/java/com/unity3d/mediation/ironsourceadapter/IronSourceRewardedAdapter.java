/*
 * Builds an IronSourceRewardedAd from the mediation configuration. It parses IronSourceSettings,
 * reads the "adm" adapter parameter, and creates a rewarded loader for the settings' instance id.
 * Nothing touches the SDK until load is called on the returned ad.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceSettings;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;

public class IronSourceRewardedAdapter implements IMediationRewardedAdapter {

    @NonNull
    @Override
    public IMediationAd createAd(
            @NonNull Context context,
            @NonNull MediationAdapterConfiguration configuration
    ) {
        IronSourceSettings settings = IronSourceSettings.from(configuration);
        String adm = configuration.getAdapterParameter("adm");
        // The instance id given here is the key show later uses for its availability check and
        // listener registration.
        IronSourceRewardedLoader loader = new IronSourceRewardedLoader(settings.instanceId);

        return new IronSourceRewardedAd(this, context, loader, adm, settings);
    }
}

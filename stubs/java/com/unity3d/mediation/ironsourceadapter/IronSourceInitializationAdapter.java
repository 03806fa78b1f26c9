// Stand-in for the Unity Mediation SDK's IronSource adapter (no registry serves it), written from its callers.
package com.unity3d.mediation.ironsourceadapter;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInitializer;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

/** Starts the IronSource SDK in demand-only mode for both full-screen ad units; its bidding data is the token. */
public class IronSourceInitializationAdapter implements IMediationInitializationAdapter {
    @Override
    public void initialize(Context context, IMediationInitializationListener listener,
                           MediationAdapterConfiguration configuration) {
        String appKey = configuration.getAdapterParameter("appKey");
        if (appKey == null || appKey.isEmpty()) {
            listener.onFailed("IronSource app key is missing");
            return;
        }
        IronSourceInitializer initializer = IronSourceInitializer.INSTANCE;
        synchronized (initializer) {
            IronSource.initISDemandOnly(context, appKey, IronSource.AD_UNIT.INTERSTITIAL,
                    IronSource.AD_UNIT.REWARDED_VIDEO);
            initializer.initialized = true;
        }
        listener.onInitialized();
    }

    @Override
    public void getHeaderBiddingToken(Context context, IHeaderBiddingTokenFetchListener listener) {
        String token = IronSource.getISDemandOnlyBiddingData(context);
        if (token == null) {
            listener.onHeaderBiddingTokenFailed(HeaderBiddingTokenError.NO_TOKEN, "IronSource is not initialized");
        } else {
            listener.onHeaderBiddingTokenReceived(token);
        }
    }
}

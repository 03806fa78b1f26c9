// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

import java.util.Map;

/** An ad network adapter as the SDK core sees it. */
public interface NetworkAdapter {
    Enums.AdNetworkName getAdNetworkName();

    InitializationState getInitializationState();

    void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener, long timeoutMillis);

    Map<String, String> getInitParameters();
}

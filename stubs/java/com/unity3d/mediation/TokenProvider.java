// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdapterTokenResult;

import java.util.ArrayList;

public interface TokenProvider {
    void setTimeoutMillis(long timeoutMillis);

    void registerAdapter(String id, NetworkAdapter adapter);

    ArrayList<AdapterTokenResult> fetchHeaderBiddingTokens(String adId, String mediationLineId);
}

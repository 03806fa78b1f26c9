// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TokenEventTracker;

import java.util.HashMap;

/** One initialization: starts each adapter the response lists and registers it for tokens. */
public final class InitializationSession {
    private final TokenProvider tokenProvider;

    public InitializationSession(String gameId, TokenEventTracker eventTracker, TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public void initializeAdapter(Sdk.InitializationResponse.AdapterClass adapterClass, NetworkAdapter adapter,
                                  HashMap<String, String> initParameters) {
        if (adapter instanceof AdapterWrapper) {
            ((AdapterWrapper) adapter).initialize(initParameters);
        }
        if (adapter != null) {
            tokenProvider.registerAdapter(adapterClass.getAdnetworkName().name(), adapter);
        }
    }
}

// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdapterTokenResult;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.retrymanager.RetryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings that the initialization response updates, and the ad units' lines, answered locally:
 * the first initialized adapter, with its init parameters, the ad unit id as instance id and the
 * adapter's header-bidding token, if one came back, as ad markup.
 */
public final class ConfigService implements ConfigurationFetcher {
    public final S2SClient s2sClient = new S2SClient();
    public final RetryManager retryManager = new RetryManager();

    public static final class S2SClient {
        public String hostname = "";
    }

    @Override
    public Sdk.ConfigurationResponse requestConfiguration(ConfigRequest request, String gameId,
            ArrayList<AdapterTokenResult> headerBiddingTokens, String installationId) throws ConfigurationException {
        for (NetworkAdapter adapter : request.adapters) {
            if (adapter.getInitializationState() != InitializationState.INITIALIZED) continue;
            Map<String, String> parameters = new HashMap<>(adapter.getInitParameters());
            parameters.put("instanceId", request.adUnitId);
            for (AdapterTokenResult token : headerBiddingTokens) {
                if (token.adNetworkName == adapter.getAdNetworkName()) parameters.put("adm", token.token);
            }
            return new Sdk.ConfigurationResponse(adapter.getAdNetworkName(), parameters);
        }
        throw new ConfigurationException("No initialized ad network for ad unit " + request.adUnitId);
    }
}

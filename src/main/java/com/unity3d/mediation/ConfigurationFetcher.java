package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdapterTokenResult;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.ArrayList;

/**
 * An interface for fetching the SDK configuration.
 */
public interface ConfigurationFetcher {
    /**
     * Requests a new init config.
     */
    Sdk.ConfigurationResponse requestConfiguration(ConfigRequest request, String gameId, ArrayList<AdapterTokenResult> headerBiddingTokens, String installationId)
        throws ConfigurationException;
}

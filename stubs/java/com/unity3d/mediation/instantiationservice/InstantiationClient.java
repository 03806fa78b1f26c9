// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers the initialization request itself, with no network: a blank game id fails as a network
 * error would; otherwise the IronSource adapter is listed, with the game id as its app key, and the
 * s2s host for the tracking events is the setting app.s2sHost (host:port on this machine; empty when unset).
 */
public class InstantiationClient {
    public Sdk.InitializationResponse initialize(String gameId, String installationId,
                                                 Map<DataPrivacyLaw, ConsentStatus> consent) throws IOException {
        if (gameId == null || gameId.trim().isEmpty()) {
            throw new IOException("Game id is missing");
        }
        Map<String, String> parameters = new HashMap<>();
        parameters.put("appKey", gameId);
        return new Sdk.InitializationResponse(new Sdk.HostNames(System.getProperty("app.s2sHost", "")),
                new Sdk.InitializationResponse.SdkConfiguration(5, 0, 100, false), false,
                Collections.singletonList(new Sdk.InitializationResponse.AdapterClass(
                        Enums.AdNetworkName.IRONSOURCE, parameters)));
    }
}

// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

public final class AdapterTokenResult {
    public final Enums.AdNetworkName adNetworkName;
    public final String token;
    public final Map<String, String> initParameters;

    public AdapterTokenResult(Enums.AdNetworkName adNetworkName, String token, Map<String, String> initParameters,
                              String adapterVersion, String adNetworkSdkVersion) {
        this.adNetworkName = adNetworkName;
        this.token = token;
        this.initParameters = initParameters;
    }
}

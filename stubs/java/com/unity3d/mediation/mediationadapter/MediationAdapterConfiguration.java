// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.mediationadapter;

import java.util.Map;

public final class MediationAdapterConfiguration {
    private final Map<String, String> parameters;

    public MediationAdapterConfiguration(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public String getAdapterParameter(String key) {
        return parameters.get(key);
    }
}

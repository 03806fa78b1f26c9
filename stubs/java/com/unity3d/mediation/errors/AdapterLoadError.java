// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.errors;

public enum AdapterLoadError {
    NO_FILL, TOO_MANY_REQUESTS, ADAPTER_AD_NETWORK_ERROR, ADAPTER_PARAM_FAILURE
}

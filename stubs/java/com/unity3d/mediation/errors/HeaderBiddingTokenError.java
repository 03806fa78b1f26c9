// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.errors;

public enum HeaderBiddingTokenError {
    NO_TOKEN, AD_NETWORK_INITIALIZING, AD_NETWORK_FAILED_TO_INITIALIZE
}

// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.mediationadapter;

public enum AdNetwork {
    UNKNOWN, FACEBOOK, ADMOB, UNITY, VUNGLE, APPLOVIN, ADCOLONY, MOPUB, IRONSOURCE
}

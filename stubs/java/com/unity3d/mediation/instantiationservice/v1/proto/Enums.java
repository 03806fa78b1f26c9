// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.instantiationservice.v1.proto;

/** Plain class standing for the protobuf enums. */
public final class Enums {
    /**
     * Plain enum, without the getNumber() and forNumber() that protobuf generates.
     */
    public enum AdNetworkName {
        UNKNOWN, FACEBOOK, ADMOB, UNITY, VUNGLE, APPLOVIN, ADCOLONY, MOPUB, IRONSOURCE
    }
}

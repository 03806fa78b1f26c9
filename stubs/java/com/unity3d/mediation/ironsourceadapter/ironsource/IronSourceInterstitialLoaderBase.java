// Stand-in for the Unity Mediation SDK's IronSource adapter (no registry serves it), written from its callers.
package com.unity3d.mediation.ironsourceadapter.ironsource;

public abstract class IronSourceInterstitialLoaderBase {
    public final String instanceId;

    protected IronSourceInterstitialLoaderBase(String instanceId) {
        this.instanceId = instanceId;
    }
}

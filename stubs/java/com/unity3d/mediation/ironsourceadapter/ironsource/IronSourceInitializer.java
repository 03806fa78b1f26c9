// Stand-in for the Unity Mediation SDK's IronSource adapter (no registry serves it), written from its callers.
package com.unity3d.mediation.ironsourceadapter.ironsource;

/** Whether the IronSource SDK was initialized, shared by all ad types. */
public final class IronSourceInitializer {
    public static final IronSourceInitializer INSTANCE = new IronSourceInitializer();
    public volatile boolean initialized;
}

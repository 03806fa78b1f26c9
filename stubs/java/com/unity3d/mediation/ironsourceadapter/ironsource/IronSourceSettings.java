// Stand-in for the Unity Mediation SDK's IronSource adapter (no registry serves it), written from its callers.
package com.unity3d.mediation.ironsourceadapter.ironsource;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

public final class IronSourceSettings {
    public String appKey;
    public String instanceId;
    public String consent;
    public String doNotSell;

    public static IronSourceSettings from(MediationAdapterConfiguration configuration) {
        IronSourceSettings settings = new IronSourceSettings();
        settings.appKey = configuration.getAdapterParameter("appKey");
        settings.instanceId = configuration.getAdapterParameter("instanceId");
        settings.consent = configuration.getAdapterParameter("consent");
        settings.doNotSell = configuration.getAdapterParameter("doNotSell");
        return settings;
    }
}

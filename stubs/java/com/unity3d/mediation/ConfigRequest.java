// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import java.util.Collection;

/** A load's request for its ad unit's line: the ad unit id and the adapters initialization registered. */
public final class ConfigRequest {
    public final String adUnitId;
    public final Collection<NetworkAdapter> adapters;

    public ConfigRequest(String adUnitId, Collection<NetworkAdapter> adapters) {
        this.adUnitId = adUnitId;
        this.adapters = adapters;
    }
}

// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.deviceinfo;

public class DeviceInfo {
    public final String make;
    public final String model;
    public final int sdkVersionInt;

    public DeviceInfo(String make, String model, int sdkVersionInt, String osVersion,
                      ConnectionType connectionType) {
        this.make = make;
        this.model = model;
        this.sdkVersionInt = sdkVersionInt;
    }
}

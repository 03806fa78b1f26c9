// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.ConfigService;

/** Sends the installation events. */
public class InitTracker extends EventTracker {
    public InitTracker(ConfigService configService) {
        super(configService);
    }

    public void trackInstallation(String gameId, String installationId) {
        sendInitializationEvent("installation");
    }

    public void trackInstallationCompleted(String gameId, String installationId) {
        sendInitializationEvent("installation_completed");
    }

    public void trackInstallationFailed(String gameId, String installationId) {
        sendInitializationEvent("installation_failed");
    }
}

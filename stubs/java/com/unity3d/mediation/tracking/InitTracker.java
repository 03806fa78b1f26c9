// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;

/** Logs the installation events instead of sending them. */
public class InitTracker {
    public void trackInstallation(String gameId, String installationId) {
        Logger.fine("installation " + gameId + " " + installationId);
    }

    public void trackInstallationCompleted(String gameId, String installationId) {
        Logger.fine("installation completed " + gameId);
    }

    public void trackInstallationFailed(String gameId, String installationId) {
        Logger.fine("installation failed " + gameId);
    }
}

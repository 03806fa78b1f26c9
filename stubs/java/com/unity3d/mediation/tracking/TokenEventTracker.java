// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/** Logs the SDK's analytics events instead of sending them. */
public class TokenEventTracker {
    public void setInstallationId(String installationId) {
    }

    public void setDiagnosticsEnabled(boolean enabled) {
    }

    public void trackInitializationStarted(String gameId, String sessionId) {
        Logger.fine("initialization started " + gameId);
    }

    public void trackInitializationFailed(String gameId, String sessionId, String message) {
        Logger.fine("initialization failed " + gameId + ": " + message);
    }

    public void trackHeaderBiddingTokenReceived(String adId, String lineId, AdNetwork network, long millis) {
        Logger.fine("token from " + network + " in " + millis + " ms");
    }

    public void trackHeaderBiddingTokenFailed(String adId, String lineId, AdNetwork network,
                                              HeaderBiddingTokenError error, String message, long millis) {
        Logger.fine("no token from " + network + ": " + error + " " + message);
    }
}

// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.ConfigService;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/** Sends the SDK's initialization and header-bidding token events. */
public class TokenEventTracker extends EventTracker {
    public TokenEventTracker(ConfigService configService) {
        super(configService);
    }

    public void setInstallationId(String installationId) {
    }

    public void setDiagnosticsEnabled(boolean enabled) {
    }

    public void trackInitializationStarted(String gameId, String sessionId) {
        sendInitializationEvent("initialization_started");
    }

    public void trackInitializationFailed(String gameId, String sessionId, String message) {
        sendInitializationEvent("initialization_failed");
    }

    public void trackHeaderBiddingTokenReceived(String adId, String lineId, AdNetwork network, long millis) {
        Logger.fine("token from " + network + " in " + millis + " ms");
        sendLineItemEvent("token_received");
    }

    public void trackHeaderBiddingTokenFailed(String adId, String lineId, AdNetwork network,
                                              HeaderBiddingTokenError error, String message, long millis) {
        Logger.fine("no token from " + network + ": " + error + " " + message);
        sendLineItemEvent("token_failed");
    }
}

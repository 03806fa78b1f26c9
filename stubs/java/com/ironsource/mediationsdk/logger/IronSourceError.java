// Stand-in for the IronSource SDK (com.ironsource.mediationsdk), written from the app's calls.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /**
     * Both arguments are dropped in this stub, unlike the IronSource SDK, which keeps them for
     * getErrorCode and getErrorMessage.
     */
    public IronSourceError(int errorCode, String errorMessage) {
    }
}

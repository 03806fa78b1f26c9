package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

/**
 * Notifies listeners if showing the ad failed.
 */
public interface AdShowListener {
    /**
     * Method that gets executed if showing an ad failed.
     * @param code Reason showing an ad failed.
     * @param message Human readable message describing the cause of an ad showing failure.
     */
    void onShowFailed(ShowError code, String message);
}

package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.LoadError;

/**
 * Notifies listeners of the load state for an ad.
 */
public interface AdLoadListener {
    /**
     * Method that gets executed when an ad has finished loading.
     */
    void onLoaded();

    /**
     * Method that gets executed if loading an ad failed.
     * @param code Reason loading an ad failed.
     * @param message Human readable message describing the cause of an ad loading failure.
     */
    void onLoadFailed(LoadError code, String message);
}

// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

/**
 * Load rule of the stand-in's full-screen ads: a non-blank ad unit id loads, on the main looper;
 * a blank or missing one fails. Only a loaded ad shows.
 */
public abstract class FullscreenAd {
    public final String adUnitId;
    protected boolean loaded;

    protected FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected void load(Runnable onLoaded, Runnable onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = adUnitId != null && !adUnitId.trim().isEmpty();
            (loaded ? onLoaded : onFailed).run();
        });
    }

    protected boolean takeLoaded() {
        boolean wasLoaded = loaded;
        loaded = false;
        return wasLoaded;
    }
}

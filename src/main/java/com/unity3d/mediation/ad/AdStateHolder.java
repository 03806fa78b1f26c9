package com.unity3d.mediation.ad;

import com.unity3d.mediation.AdState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the state of an ad.
 */
public final class AdStateHolder {
    public final String adId;
    /**
     * Starts UNLOADED; atomic so threads see state changes without extra locking.
     */
    public final AtomicReference<AdState> state;

    /**
     * Construct a new AdStateHolder.
     * @param adId identifier for the ad for which this state belongs.
     */
    public AdStateHolder(String adId) {
        this.adId = adId;
        state = new AtomicReference<>(AdState.UNLOADED);
    }

    public final void setState(final AdState state) {
        // Rejects a null state before it is stored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        this.state.set(state);
    }
}

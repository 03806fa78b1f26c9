package com.unity3d.mediation.retrymanager;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.unity3d.mediation.tracking.EventSender.SendCallback;

/**
 * A single payload request that is scheduled to be sent.
 */
public final class RetryRunnable implements Runnable {

    /**
     * Holds everything needed to send one attempt and to build the next one.
     */
    public final @NonNull RetryManager manager;
    public final @NonNull Function1<SendCallback, Unit> request;
    public final @NonNull String tag;
    public final @NonNull SendCallback callback;
    public final @NonNull IRetryManager.CallbackFiringBehavior firingBehavior;
    public final int attempt;

    public RetryRunnable(
            @NonNull final RetryManager manager,
            @NonNull final Function1<SendCallback, Unit> request,
            @NonNull final String tag,
            @NonNull final SendCallback callback,
            @NonNull final IRetryManager.CallbackFiringBehavior firingBehavior,
            final int attempt) {
        this.manager = manager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.firingBehavior = firingBehavior;
        this.attempt = attempt;
    }

    /**
     * Sends {@link #request} method, and allows RetryCallback to schedule retries.
     */
    @Override
    public final void run() {
        // A fresh RetryCallback per run carries this attempt number, so failures schedule attempt
        // + 1.
        request.invoke(new RetryCallback(manager, request, tag, callback, firingBehavior, attempt));
    }
}

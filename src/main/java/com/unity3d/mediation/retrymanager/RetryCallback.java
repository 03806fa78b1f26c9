/*
 * Callback for one send attempt. Each failure, and each response that is not successful, hands the
 * same request to RetryManager.scheduleRetry with the attempt number one higher. The wrapped
 * callback hears every outcome under PER_ATTEMPT, and otherwise only successful responses.
 */
package com.unity3d.mediation.retrymanager;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

import com.unity3d.mediation.tracking.EventSender.SendCallback;

/**
 * Schedules a retry after each failed submission.
 * Calls its callback on success, and on every attempt if the callback firing behaviour is PER_ATTEMPT.
 */
public final class RetryCallback implements SendCallback {

    public final @NonNull RetryManager manager;
    public final @NonNull Function1<SendCallback, Unit> request;
    public final @NonNull String tag;
    public final @NonNull SendCallback callback;
    public final @NonNull IRetryManager.CallbackFiringBehavior firingBehavior;
    public final int attempt;

    @SuppressWarnings("unchecked")
    public RetryCallback(
            @NonNull final RetryManager manager,
            @NonNull final Function1<? super SendCallback, Unit> request,
            @NonNull final String tag,
            @NonNull final SendCallback callback,
            @NonNull final IRetryManager.CallbackFiringBehavior firingBehavior,
            final int attempt) {
        this.manager = manager;
        // Unchecked cast, so a request typed for a supertype of SendCallback can be stored as
        // Function1<SendCallback, Unit>.
        this.request = (Function1<SendCallback, Unit>) request;
        this.tag = tag;
        this.callback = callback;
        this.firingBehavior = firingBehavior;
        this.attempt = attempt;
    }

    @Override
    public void onFailure(final Exception e) {
        // A null exception message is passed on as "".
        manager.scheduleRetry(request, tag, callback, firingBehavior, attempt + 1, e.getMessage() != null ? e.getMessage() : "");
        // Without PER_ATTEMPT, this class never passes a failure on to the callback.
        if (firingBehavior == IRetryManager.CallbackFiringBehavior.PER_ATTEMPT) {
            callback.onFailure(e);
        }
    }

    @Override
    public void onSuccess(@NonNull final Response response) {
        // A non-successful HTTP status counts as a failure: 503 "Service Unavailable" gives reason
        // "503 - Service Unavailable", and 404 with an empty message gives "404".
        if (!response.isSuccessful()) {
            manager.scheduleRetry(request, tag, callback, firingBehavior, attempt + 1,
                    response.code() + (response.message().isEmpty() ? "" : " - " + response.message()));
        }
        // A successful response always reaches the callback; an unsuccessful one reaches it only
        // under PER_ATTEMPT, after its retry is scheduled.
        if (firingBehavior == IRetryManager.CallbackFiringBehavior.PER_ATTEMPT || response.isSuccessful()) {
            callback.onSuccess(response);
        }
    }
}

package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.retrymanager.IRetryManager.CallbackFiringBehavior
import com.unity3d.mediation.tracking.EventSender
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.pow

internal class RetryManager : IRetryManager {
    companion object {
        private val TAG = RetryManager::class.simpleName
        private val MAX_BACKOFF_MILLIS = TimeUnit.SECONDS.toMillis(30L)
    }

    var maxRetries: Int = 5
    private val maxBackoffMillis: Long = MAX_BACKOFF_MILLIS

    // Set to false if you don't want log output
    private val loggingEnabled: Boolean = true

    // Main function to execute a request with retry logic
    override fun execute(
        request: (callback: EventSender.SendCallback) -> Unit,
        tag: String,
        retryCallback: EventSender.SendCallback,
        callbackFiringBehavior: CallbackFiringBehavior
    ) {
        // The first try runs on the calling thread as attempt 0; only the retries are scheduled.
        request(
            RetryCallback(
                this,
                request,
                tag,
                retryCallback,
                callbackFiringBehavior,
                0
            )
        )
    }

    // Method to log messages if logging is enabled
    private fun log(message: String) {
        if (loggingEnabled) {
            Logger.warning("$TAG: $message")
        }
    }


    // Method to schedule a retry
    fun scheduleRetry(
        request: (callback: EventSender.SendCallback) -> Unit,
        tag: String,
        retryCallback: EventSender.SendCallback,
        callbackFiringBehavior: CallbackFiringBehavior,
        attempt: Int,
        error: String,
    ) {
        // Attempts run from 0 to maxRetries, so maxRetries + 1 tries in all; the callback fires
        // here only in ON_COMPLETION mode.
        if (attempt > maxRetries) {
            log("Request failed - attempt[${maxRetries + 1}] tag[${tag}] error[$error]")
            // On failure, notify the callback
            if (callbackFiringBehavior == CallbackFiringBehavior.ON_COMPLETION) {
                retryCallback.onFailure(IOException("Request failed after ${maxRetries + 1} attempts: ${tag}"))
            }
            return
        }

        // Calculate exponential backoff time
        val exponentialBackoffMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow((attempt - 1).toDouble()).toLong())
        // Waits grow 1, 2, 4, 8, 16 s for attempts 1 to 5 and are capped at 30 s from attempt 6,
        // e.g. 32 s becomes 30 s.
        val backoffMillis =
            exponentialBackoffMillis.coerceAtMost(maxBackoffMillis)

        // Log retry scheduling
        log("Request failed - attempt[$attempt] tag[$tag] error[$error] retryingIn[$backoffMillis millis]")

        // Schedule the next attempt
        val executor = Executors.newSingleThreadScheduledExecutor()
        // Each retry gets its own single-thread executor; shut down once scheduled, it still runs the
        // delayed retry and then lets its thread end.
        executor.schedule(
            RetryRunnable(
                this,
                request,
                tag,
                retryCallback,
                callbackFiringBehavior,
                attempt
            ), backoffMillis, TimeUnit.MILLISECONDS
        )
        executor.shutdown()
    }
}

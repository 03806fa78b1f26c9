/*
 * Collects header bidding tokens from the registered network adapters for one ad request and waits
 * a bounded time for them. fetchHeaderBiddingTokens asks each ready adapter for a token through a
 * listener callback and records every success or failure on the TokenEventTracker. Each outcome
 * path counts down a shared latch. The calling thread then blocks on that latch for at most
 * timeoutMillis, and the tokens that have arrived by then become AdapterTokenResult entries. The
 * same timeoutMillis bounds both this wait and each adapter's own fetch.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.ad.AdUtils;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.instantiationservice.AdapterTokenResult;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.tracking.TokenEventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HeaderBiddingTokenManager implements TokenProvider {
    public final TokenEventTracker tracker;
    /**
     * Wait limit in milliseconds; it starts at 100 and setTimeoutMillis never lowers it below 100.
     */
    public long timeoutMillis;
    public final HashMap<String, NetworkAdapter> adapters;

    /**
     * Construct a new HeaderBiddingTokenManager.
     * @param tracker TokenEventTracker which will receive event calls.
     */
    public HeaderBiddingTokenManager(TokenEventTracker tracker) {
        timeoutMillis = 100; // Default timeout.
        adapters = new HashMap<>();
        this.tracker = tracker;
    }

    @Override
    public void setTimeoutMillis(long timeoutMillis) {
        // Values under 100 are dropped without notice, so a call with 50 leaves the previous
        // timeout in place.
        if (timeoutMillis < 100) {
            return;
        }
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void registerAdapter(String id, NetworkAdapter adapter) {
        // Null or empty ids are ignored. Registering an id again replaces the earlier adapter, so
        // each id yields at most one token.
        if (id != null && !id.isEmpty()) {
            adapters.put(id, adapter);
        }
    }
    
    @Override
    public ArrayList<AdapterTokenResult> fetchHeaderBiddingTokens(String adId, String mediationLineId) {    
        ArrayList<AdapterTokenResult> tokens = new ArrayList<>();
        // With no adapters there is nothing to wait on, so an empty list is returned and no event
        // is tracked.
        if (adapters.isEmpty()) {
            return tokens;
        }
        
        // Callbacks may fire on other threads, so results go into a concurrent map keyed by
        // adapter id. The latch starts at the adapter count so the wait below can end as soon as
        // every adapter has an outcome.
        final ConcurrentHashMap<String, String> tokenMap = new ConcurrentHashMap<>();
        final CountDownLatch countDownLatch = new CountDownLatch(adapters.size());
        
        for(Map.Entry<String, NetworkAdapter> adapter : adapters.entrySet()) {                
            Enums.AdNetworkName network = adapter.getValue().getAdNetworkName();
            // The start time and the failure message prefix are per adapter and captured by the
            // callbacks, so each reported duration measures that adapter's own fetch.
            final long startTimeMs = SystemClock.elapsedRealtime();
            final String baseMessage = "Unable to retrieve header bidding token for ad network: " +
                    network + ", adapterVersion: " + AdUtils.getAdapterVersion(network) +
                    ", sdkVersion: " + AdUtils.getAdNetworkSdkVersion(network) + ", due to:";
            
            InitializationState state = adapter.getValue().getInitializationState();
            // Only initialized adapters are asked for a token; the others are recorded as failures
            // right away.
            if (state != InitializationState.UNINITIALIZED && state != InitializationState.INITIALIZING) {
                adapter.getValue().fetchHeaderBiddingToken(new IHeaderBiddingTokenFetchListener() {
                    @Override
                    public void onHeaderBiddingTokenReceived(String token) {
                        if (token == null || token.isEmpty()) {
                            String errorMessage = baseMessage + " null or missing token returned by the ad network.";
                            Logger.info(errorMessage);
                            tracker.trackHeaderBiddingTokenFailed(adId, mediationLineId,
                                    AdUtils.toAdNetwork(network), 
                                    HeaderBiddingTokenError.NO_TOKEN, errorMessage,
                                    AdUtils.elapsedRealtimeSince(startTimeMs));
                        } else {
                            // Only non-empty tokens are stored; a null or empty token is tracked
                            // as NO_TOKEN and leaves no entry in the result.
                            tokenMap.put(adapter.getKey(), token);
                            tracker.trackHeaderBiddingTokenReceived(adId, mediationLineId,
                                    AdUtils.toAdNetwork(network),
                                    AdUtils.elapsedRealtimeSince(startTimeMs));
                        }
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String message) {
                        // The duration is computed once so that the tracked value and the number
                        // in the message agree.
                        long duration = AdUtils.elapsedRealtimeSince(startTimeMs);
                        tracker.trackHeaderBiddingTokenFailed(adId, mediationLineId,
                                AdUtils.toAdNetwork(adapter.getValue().getAdNetworkName()),
                                error, baseMessage + " " + message +
                                        " Whole token fetch operation took " + duration + " ms.",
                                duration);
                        countDownLatch.countDown();                       
                    }
                }, timeoutMillis);
            } else if (state == InitializationState.INITIALIZING) {
                // Initializing adapters are not asked for a token; counting down here keeps the
                // latch from waiting on them.
                countDownLatch.countDown();
                tracker.trackHeaderBiddingTokenFailed(adId, mediationLineId, AdUtils.toAdNetwork(network),
                        HeaderBiddingTokenError.AD_NETWORK_INITIALIZING,
                        baseMessage + " Ad network is still initializing.",
                        AdUtils.elapsedRealtimeSince(startTimeMs));
            } else {
                // Reached only for UNINITIALIZED adapters, which are reported as
                // AD_NETWORK_FAILED_TO_INITIALIZE.
                countDownLatch.countDown();
                tracker.trackHeaderBiddingTokenFailed(adId, mediationLineId, AdUtils.toAdNetwork(network),
                        HeaderBiddingTokenError.AD_NETWORK_FAILED_TO_INITIALIZE,
                        baseMessage + " Ad network has not initialized.",
                        AdUtils.elapsedRealtimeSince(startTimeMs));
            }                                                
        }

        try {
            // The await result is ignored. On timeout the method carries on with the tokens
            // received so far, so with the default 100 ms an adapter that answers after 100 ms is
            // left out of this request.
            countDownLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns the tokens already collected instead of
            // throwing.
            Thread.currentThread().interrupt();
        }            

        // Iterating the concurrent map tolerates callbacks that are still arriving, and the order
        // does not follow registration order. Each stored id maps back to its adapter for the
        // network name, init parameters and versions.
        for (Map.Entry<String, String> tokenEntry : tokenMap.entrySet()) {
            NetworkAdapter networkAdapter = adapters.get(tokenEntry.getKey());
            tokens.add(new AdapterTokenResult(networkAdapter.getAdNetworkName(),
                    tokenEntry.getValue(),
                    networkAdapter.getInitParameters(),
                    AdUtils.getAdapterVersion(networkAdapter.getAdNetworkName()),
                    AdUtils.getAdNetworkSdkVersion(networkAdapter.getAdNetworkName())
            ));
        }

        return tokens;
    }
}

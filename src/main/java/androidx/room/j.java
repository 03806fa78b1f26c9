/*
 * Packs one of several deferred actions into a Runnable: each constructor records a task code in b
 * and its two arguments in c and d, and run() switches on b to cast them back and act. Most codes
 * forward to a static method on the target's class. Code 5 installs a provider into a holder under
 * its lock, and code 6 hands an event to the key of a map entry. Code 9, in the default branch,
 * runs a full network initialization of a MediationInitializer, reports success or failure to its
 * queued listeners, and posts the result for the caller's listener to a main-thread Handler.
 */
package androidx.room;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.exoplayer2.l.w;
import com.google.firebase.inject.Provider;
import com.inmobi.media.cu;
import com.unity3d.mediation.ConfigService;
import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitCompleteRunnable;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.MediationInitializer;
import com.unity3d.mediation.NetworkAdapter;
import com.unity3d.mediation.d0;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Runs one of several small tasks; {@code b} selects the task, {@code c} and {@code d} hold its arguments.
 */
public final class j implements Runnable {

    /**
     * Task code fixed by the constructor that was called; run() switches on it, and any value
     * without its own case, such as 9, takes the default branch.
     */
    public final int b;
    /**
     * Target of the task; its runtime type must match the cast run() applies for the code in b, or
     * run() throws ClassCastException.
     */
    public final Object c;
    /**
     * Second argument of the task; it may be null, and in code 9 a null listener just means no
     * result is posted for the caller.
     */
    public final Object d;

    public j(w target, w.b payload) {
        this.b = 2;
        this.c = target;
        this.d = payload;
    }

    public j(com.applovin.exoplayer2.m.n.a target, Exception payload) {
        this.b = 3;
        this.c = target;
        this.d = payload;
    }

    public j(com.google.firebase.components.u target, Provider payload) {
        this.b = 5;
        this.c = target;
        this.d = payload;
    }

    public j(Map.Entry target, com.google.firebase.events.a payload) {
        this.b = 6;
        this.c = target;
        this.d = payload;
    }

    public j(com.applovin.exoplayer2.m.n.a target, com.applovin.exoplayer2.m.o payload) {
        this.b = 4;
        this.c = target;
        this.d = payload;
    }

    public j(com.applovin.exoplayer2.b.g.a target, Exception payload) {
        this.b = 1;
        this.c = target;
        this.d = payload;
    }

    public j(cu target, String payload) {
        this.b = 7;
        this.c = target;
        this.d = payload;
    }

    public j(com.unity3d.mediation.ad.b target, d0 payload) {
        this.b = 8;
        this.c = target;
        this.d = payload;
    }

    /**
     * Code 9: run() initializes this initializer over the network on the calling thread, which may
     * block for a network call and a configured delay.
     */
    public j(MediationInitializer target, IInitializationListener payload) {
        this.b = 9;
        this.c = target;
        this.d = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                l owner = (l) this.c;
                String statement = (String) this.d;
                // Hands the statement to the query callback with a new, empty, mutable argument
                // list.
                owner.queryCallback.onQuery(statement, new ArrayList(0));
                return;
            case 1:
                com.applovin.exoplayer2.b.g.a.d((com.applovin.exoplayer2.b.g.a) this.c, (Exception) this.d);
                return;
            case 2:
                w.a((w) this.c, (w.b) this.d);
                return;
            case 3:
                com.applovin.exoplayer2.m.n.a.a((com.applovin.exoplayer2.m.n.a) this.c, (Exception) this.d);
                return;
            case 4:
                com.applovin.exoplayer2.m.n.a.h((com.applovin.exoplayer2.m.n.a) this.c, (com.applovin.exoplayer2.m.o) this.d);
                return;
            case 5:
                // Code 5: the provider replaces the holder's b only while b still equals the u.d
                // value; otherwise run() throws before touching the holder.
                com.google.firebase.components.u optional = (com.google.firebase.components.u) this.c;
                Provider provider = (Provider) this.d;
                int ignored = com.google.firebase.components.j.g;
                // The delegate may only be replaced once.
                if (optional.b != com.google.firebase.components.u.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                com.applovin.exoplayer2.a.q handler;
                // The old handler is read and cleared in the same lock that sets b, so threads
                // that also lock the holder see both changes together.
                synchronized (optional) {
                    handler = optional.a;
                    optional.a = null;
                    optional.b = provider;
                }
                // Throws NullPointerException if the holder had no handler; by then b already
                // holds the provider, so running again fails the once-only check.
                Objects.requireNonNull(handler);
                return;
            case 6:
                // Code 6: the map key receives the event; the entry's value is not read here.
                Map.Entry entry = (Map.Entry) this.c;
                com.google.firebase.events.a event = (com.google.firebase.events.a) this.d;
                ((com.google.firebase.events.b) entry.getKey()).a(event);
                return;
            case 7:
                cu.b((cu) this.c, (String) this.d);
                return;
            case 8:
                com.unity3d.mediation.m.a((com.unity3d.mediation.ad.b) this.c, (d0) this.d);
                return;
            default:
                // Code 9: reads consent statuses, requests configuration for the game and
                // installation ids, applies it, creates each adapter, then marks the initializer
                // INITIALIZED and notifies listeners.
                MediationInitializer mediationInitializer = (MediationInitializer) this.c;
                IInitializationListener initializationListener = (IInitializationListener) this.d;
                String gameId = mediationInitializer.gameId;
                String installationId = mediationInitializer.installationId;
                long initializationDelayInMilliseconds;
                try {
                    Map<DataPrivacyLaw, ConsentStatus> consent = DataPrivacy.getConsentStatuses(mediationInitializer.context);
                    // Only IOException from here on is caught. Any other exception leaves the state as it
                    // was and escapes run().
                    Sdk.InitializationResponse response = mediationInitializer.instantiationClient.initialize(gameId, installationId, consent);
                    ConfigService settings = mediationInitializer.configService;
                    Sdk.HostNames hostNames = response.getHostNames();
                    Sdk.InitializationResponse.SdkConfiguration sdkConfiguration = response.getSdkConfiguration();
                    ConfigService.S2SClient s2sClient = settings.s2sClient;
                    // The server-to-server hostname is taken from the response unconditionally,
                    // before any configuration check.
                    s2sClient.hostname = hostNames.getS2SHostname();
                    // The long retry count is narrowed to int by the cast, so a count above
                    // Integer.MAX_VALUE would wrap.
                    if (sdkConfiguration != null) {
                        settings.retryManager.setMaxRetries((int) sdkConfiguration.getHttpMaxNumRetries());
                    }
                    // The delay, token timeout and diagnostics flag are applied only when the
                    // response has a configuration; without one the delay is 0 and no sleep
                    // happens.
                    if (response.hasSdkConfiguration()) {
                        Sdk.InitializationResponse.SdkConfiguration configuration = response.getSdkConfiguration();
                        initializationDelayInMilliseconds = configuration.getInitializationDelayInMilliseconds();
                        mediationInitializer.tokenProvider.setTimeoutMillis(configuration.getHeaderBiddingTokenFetchTimeoutInMilliseconds());
                        mediationInitializer.eventTracker.setDiagnosticsEnabled(configuration.getDiagnosticsEnabled());
                    } else {
                        initializationDelayInMilliseconds = 0L;
                    }
                    boolean scrubPii = response.getScrubPii();
                    // The scrub flag goes to a private preferences file; apply() updates the
                    // in-memory copy at once and writes to disk asynchronously.
                    SharedPreferences.Editor editor = mediationInitializer.context.getSharedPreferences("unity_mediation_data+privacy", Context.MODE_PRIVATE)
                            .edit();
                    editor.putBoolean("scrub_pii", scrubPii);
                    editor.apply();
                    // Each adapter class gets a fresh mutable copy of its init parameters, an
                    // adapter from the factory, and a session initialization; an empty list
                    // creates none and initialization still succeeds.
                    for (Sdk.InitializationResponse.AdapterClass adapterClass : response.getAdapterClassList()) {
                        HashMap<String, String> initParameters = new HashMap<>();
                        initParameters.putAll(adapterClass.getInitParametersMap());
                        NetworkAdapter adapter = mediationInitializer.createAdapter(mediationInitializer.adapterFactory, adapterClass);
                        mediationInitializer.session.initializeAdapter(adapterClass, adapter, initParameters);
                    }
                } catch (IOException e) {
                    // The state is reset before any listener is told, so a callback that reads the state
                    // sees UNINITIALIZED.
                    mediationInitializer.state.set(InitializationState.UNINITIALIZED);
                    // The message may be null; it is passed as is to the trackers and listeners,
                    // and the log line then prints null.
                    String message = e.getMessage();
                    mediationInitializer.eventTracker.trackInitializationFailed(gameId, "00000000-0000-0000-0000-000000000000", message);
                    mediationInitializer.installationTracker.trackInstallationFailed(gameId, installationId);
                    SdkInitializationError sdkInitializationError = SdkInitializationError.NETWORK_ERROR;
                    // Every queued listener is told of the network error, then the queue is
                    // cleared so those listeners are not kept after the failure.
                    for (IInitializationListener pending : mediationInitializer.initializationListeners) {
                        pending.onInitializationFailed(sdkInitializationError, message);
                    }
                    mediationInitializer.initializationListeners.clear();
                    Logger.severe("Initialization has failed due to: " + message);
                    // The caller's own listener is reached separately through a k built with code
                    // 9, posted to the main Handler, which calls onInitializationFailed with
                    // NETWORK_ERROR and the message.
                    if (initializationListener != null) {
                        com.unity3d.mediation.HandlerHolder mainThread = mediationInitializer.mainHandlerHolder;
                        k failure = new k(initializationListener, message);
                        mainThread.handler.post(failure);
                    }
                    return;
                }
                // Example: a configured delay of 2000 ms blocks this thread for two seconds before
                // the state changes; an interrupt ends the wait early and restores the interrupt
                // flag for code further up.
                if (initializationDelayInMilliseconds > 0L) {
                    try {
                        Thread.sleep(initializationDelayInMilliseconds);
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                // The state is set to INITIALIZED before notifyInitializationListeners() runs and before the listener is posted.
                mediationInitializer.state.set(InitializationState.INITIALIZED);
                mediationInitializer.notifyInitializationListeners();
                mediationInitializer.installationTracker.trackInstallationCompleted(gameId, installationId);
                Logger.info("The Unity Mediation SDK has been initialized.");
                // With a null listener no success callback is posted; the state change and
                // notifyInitializationListeners() have already happened.
                if (initializationListener != null) {
                    com.unity3d.mediation.HandlerHolder mainThread = mediationInitializer.mainHandlerHolder;
                    // The callback is posted to the Handler held in mainHandlerHolder, so it runs on that
                    // Handler's thread rather than this one.
                    InitCompleteRunnable success = new InitCompleteRunnable(initializationListener, 1);
                    mainThread.handler.post(success);
                }
                return;
        }
    }
}

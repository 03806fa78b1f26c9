package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.ad.AdUtils;
import com.unity3d.mediation.instantiationservice.InstantiationClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.InitTracker;
import com.unity3d.mediation.tracking.TokenEventTracker;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * SdkInitializer implementation for Unity Mediation SDK.
 */
public class MediationInitializer implements SdkInitializer {
    /**
     * Atomic so only one caller can move UNINITIALIZED to INITIALIZING and start the work.
     */
    public final AtomicReference<InitializationState> state;
    public final ArrayList<IInitializationListener> initializationListeners;
    public String gameId;
    public String installationId;
    public final ConfigService configService;
    public final InstantiationClient instantiationClient;
    public final TokenProvider tokenProvider;
    public final InitTracker installationTracker;
    public final TokenEventTracker eventTracker;
    public final AdapterFactory adapterFactory;
    public final HandlerHolder mainHandlerHolder;
    public final ExecutorService executor;
    public final Context context;

    public InitializationSession session;

    /**
     * Construct a new MediationInitializer.
     *
     * @param configService The ConfigService used to fetch the init configuration.
     * @param instantiationClient The InstantiationClient used to initialize and load the adapters.
     * @param tokenProvider The TokenProvider used to fetch header bidding tokens.
     * @param installationTracker The InitTracker used for installation events.
     * @param eventTracker The TokenEventTracker used for tracking SDK analytics.
     * @param adapterFactory The AdapterFactory used to build network adapter clients.
     * @param mainHandlerHolder holder of the main thread Handler used to post callbacks.
     * @param executor The ExecutorService shared across the SDK threads.
     */
    public MediationInitializer(ConfigService configService, InstantiationClient instantiationClient,
                                TokenProvider tokenProvider, InitTracker installationTracker,
                                final TokenEventTracker eventTracker, AdapterFactory adapterFactory,
                                HandlerHolder mainHandlerHolder, ExecutorService executor, final Context context) {
        this.configService = configService;
        this.instantiationClient = instantiationClient;
        this.tokenProvider = tokenProvider;
        this.installationTracker = installationTracker;
        this.eventTracker = eventTracker;
        this.adapterFactory = adapterFactory;
        this.mainHandlerHolder = mainHandlerHolder;
        this.executor = Objects.requireNonNull(executor);
        this.context = context;

        initializationListeners = new ArrayList<>();
        state = new AtomicReference<>(InitializationState.UNINITIALIZED);
        // Placeholder until initialize supplies the real game id.
        gameId = "UNINITIALIZED";
    }

    /**
     * Initialize the Unity Mediation SDK with the provided init config.
     *
     * @param config The SDK init config.
     */
    @Override
    public void initialize(final InitializationConfiguration config) {
        Objects.requireNonNull(config);

        // Game id, installation id and session are replaced on every call, even when
        // initialization has already started or finished.
        gameId = config.gameId;
        installationId = config.options.get("installation_id");

        eventTracker.setInstallationId(installationId);
        session = new InitializationSession(gameId, eventTracker, tokenProvider);

        final IInitializationListener initializationListener = config.initializationListener;
        // Only the first call starts initialization and tracking; later calls while still
        // initializing do nothing further.
        if (state.compareAndSet(InitializationState.UNINITIALIZED, InitializationState.INITIALIZING)) {
            eventTracker.trackInitializationStarted(gameId, "00000000-0000-0000-0000-000000000000");
            installationTracker.trackInstallation(gameId, installationId);

            // The initialization work runs on the shared executor, not on the calling thread.
            executor.submit(new androidx.room.j(this, initializationListener));
        } else if (state.get() == InitializationState.INITIALIZED) {
            // Already initialized.
            Logger.info("Unity Mediation SDK has already initialized.");
            // The listener from this call is posted to the main thread, and queued listeners are
            // notified directly.
            if (initializationListener != null) {
                mainHandlerHolder.handler.post(new InitCompleteRunnable(initializationListener, 0));
            }
            notifyInitializationListeners();
        }
    }

    /**
     * Retrieve the current state of Unity Mediation SDK initialization process.
     *
     * @return the current {@link InitializationState}.
     */
    @Override
    public InitializationState getState() {
        return state.get();
    }

    /**
     * Retrieve the current game ID of Unity Mediation SDK.
     *
     * @return the game ID.
     */
    @Override
    public String getGameId() {
        return gameId;
    }

    /**
     * Calls every queued listener once, then empties the list so none is called twice.
     */
    public final void notifyInitializationListeners() {
        for (IInitializationListener initializationListener : initializationListeners) {
            initializationListener.onInitializationComplete();
        }
        initializationListeners.clear();
    }

    @Override
    public void addInitializationListener(IInitializationListener initializationListener) {
        InitializationState currentState = this.state.get();
        // While not finished, the listener is queued; once complete it is called at once. Any
        // other state drops it.
        if (currentState == InitializationState.UNINITIALIZED || currentState == InitializationState.INITIALIZING) {
            this.initializationListeners.add(initializationListener);
        } else if (currentState == InitializationState.INITIALIZED) {
            initializationListener.onInitializationComplete();
        }
    }

    /**
     * Returns null when the ad network name cannot be converted or the adapter lookup rejects it
     * with IllegalArgumentException.
     */
    public final NetworkAdapter createAdapter(final AdapterFactory adapterFactory,
                                         Sdk.InitializationResponse.AdapterClass adapterClass) {
        try {
            final AdNetwork adNetwork =
                    AdUtils.toAdNetwork(adapterClass.getAdnetworkName());
            Objects.requireNonNull(adapterFactory);
            final IMediationInitializationAdapter initializationAdapter =
                    MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetwork);
            return new AdapterWrapper(adapterFactory, initializationAdapter, adNetwork);
        } catch (IllegalArgumentException e) {
            final String logMessage = "AdapterFactory.getAdapter("
                    + adapterClass.getAdnetworkName().name()
                    + ") failed with exception " + e.getMessage();
            Logger.fine(logMessage);
        }

        return null;
    }

    @Override
    public String getInstallationId() {
        return installationId;
    }
}

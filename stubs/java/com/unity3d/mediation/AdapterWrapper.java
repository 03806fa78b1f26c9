// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** A NetworkAdapter over an adapter's initialization part. */
public final class AdapterWrapper implements NetworkAdapter {
    private final AdapterFactory adapterFactory;
    private final IMediationInitializationAdapter initializationAdapter;
    private final AdNetwork adNetwork;
    private final AtomicReference<InitializationState> state =
            new AtomicReference<>(InitializationState.UNINITIALIZED);
    private Map<String, String> initParameters = new HashMap<>();

    public AdapterWrapper(AdapterFactory adapterFactory, IMediationInitializationAdapter initializationAdapter,
                          AdNetwork adNetwork) {
        this.adapterFactory = adapterFactory;
        this.initializationAdapter = initializationAdapter;
        this.adNetwork = adNetwork;
    }

    public void initialize(Map<String, String> parameters) {
        initParameters = parameters;
        state.set(InitializationState.INITIALIZING);
        initializationAdapter.initialize(adapterFactory.context, new IMediationInitializationListener() {
            @Override
            public void onInitialized() {
                state.set(InitializationState.INITIALIZED);
            }

            @Override
            public void onFailed(String message) {
                state.set(InitializationState.UNINITIALIZED);
            }
        }, new MediationAdapterConfiguration(parameters));
    }

    @Override
    public Enums.AdNetworkName getAdNetworkName() {
        return Enums.AdNetworkName.valueOf(adNetwork.name());
    }

    @Override
    public InitializationState getInitializationState() {
        return state.get();
    }

    @Override
    public void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener, long timeoutMillis) {
        initializationAdapter.getHeaderBiddingToken(adapterFactory.context, listener);
    }

    @Override
    public Map<String, String> getInitParameters() {
        return initParameters;
    }
}

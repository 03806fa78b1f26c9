// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.mediationadapter;

import java.util.EnumMap;
import java.util.Map;

/** Finds the adapter providers bundled with the app by class name. */
public final class MediationAdaptersManager {
    private static final String[] PROVIDERS = {
            "com.unity3d.mediation.ironsourceadapter.IronSourceAdapterProvider"
    };
    public static final MediationAdaptersManager INSTANCE = new MediationAdaptersManager();
    private final Map<AdNetwork, MediationAdaptersProvider> providers = new EnumMap<>(AdNetwork.class);

    private MediationAdaptersManager() {
        for (String name : PROVIDERS) {
            try {
                MediationAdaptersProvider provider =
                        (MediationAdaptersProvider) Class.forName(name).getDeclaredConstructor().newInstance();
                providers.put(provider.getAdNetwork(), provider);
            } catch (ReflectiveOperationException | LinkageError e) {
                // adapter not bundled
            }
        }
    }

    public static AdapterSummary getInfoForAdNetwork(AdNetwork adNetwork) {
        MediationAdaptersProvider provider = INSTANCE.providers.get(adNetwork);
        return provider == null ? null : new AdapterSummary(adNetwork, provider.getAdapterVersion(),
                provider.getAdNetworkSdkVersion());
    }

    public IMediationInitializationAdapter getInitializationAdapterForAdNetwork(AdNetwork adNetwork) {
        return getProvider(adNetwork).getInitializationAdapter();
    }

    /** The provider of the network's adapters (initialization, interstitial, rewarded). */
    public MediationAdaptersProvider getProvider(AdNetwork adNetwork) {
        MediationAdaptersProvider provider = providers.get(adNetwork);
        if (provider == null) {
            throw new IllegalArgumentException("No adapter for " + adNetwork);
        }
        return provider;
    }
}

// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.instantiationservice.v1.proto;

import java.util.List;
import java.util.Map;

/** Plain classes standing for the protobuf messages, with the getters called. */
public final class Sdk {
    /** An ad unit's line: its ad network and the adapter's parameters. */
    public static final class ConfigurationResponse {
        private final Enums.AdNetworkName adNetworkName;
        private final Map<String, String> parameters;

        public ConfigurationResponse(Enums.AdNetworkName adNetworkName, Map<String, String> parameters) {
            this.adNetworkName = adNetworkName;
            this.parameters = parameters;
        }

        public Enums.AdNetworkName getAdnetworkName() {
            return adNetworkName;
        }

        /**
         * Returns the map as given, null included; a generated protobuf map getter never returns
         * null and gives an unmodifiable view.
         */
        public Map<String, String> getParametersMap() {
            return parameters;
        }
    }

    public static final class HostNames {
        private final String s2sHostname;

        public HostNames(String s2sHostname) {
            this.s2sHostname = s2sHostname;
        }

        /**
         * Can return null here, where a protobuf string getter gives an empty string for an unset
         * field.
         */
        public String getS2SHostname() {
            return s2sHostname;
        }
    }

    public static final class InitializationResponse {
        private final HostNames hostNames;
        private final SdkConfiguration sdkConfiguration;
        private final boolean scrubPii;
        private final List<AdapterClass> adapterClasses;

        public InitializationResponse(HostNames hostNames, SdkConfiguration sdkConfiguration, boolean scrubPii,
                                      List<AdapterClass> adapterClasses) {
            this.hostNames = hostNames;
            this.sdkConfiguration = sdkConfiguration;
            this.scrubPii = scrubPii;
            this.adapterClasses = adapterClasses;
        }

        public HostNames getHostNames() {
            return hostNames;
        }

        public boolean hasSdkConfiguration() {
            return sdkConfiguration != null;
        }

        /**
         * Returns null when no configuration was set, where protobuf gives the default instance.
         */
        public SdkConfiguration getSdkConfiguration() {
            return sdkConfiguration;
        }

        public boolean getScrubPii() {
            return scrubPii;
        }

        public List<AdapterClass> getAdapterClassList() {
            return adapterClasses;
        }

        public static final class AdapterClass {
            private final Enums.AdNetworkName adNetworkName;
            private final Map<String, String> initParameters;

            public AdapterClass(Enums.AdNetworkName adNetworkName, Map<String, String> initParameters) {
                this.adNetworkName = adNetworkName;
                this.initParameters = initParameters;
            }

            public Enums.AdNetworkName getAdnetworkName() {
                return adNetworkName;
            }

            /**
             * Also returns the map as given, null included, unlike protobuf.
             */
            public Map<String, String> getInitParametersMap() {
                return initParameters;
            }
        }

        public static final class SdkConfiguration {
            private final long httpMaxNumRetries;
            private final long initializationDelayInMilliseconds;
            private final long tokenFetchTimeoutInMilliseconds;
            private final boolean diagnosticsEnabled;

            public SdkConfiguration(long httpMaxNumRetries, long initializationDelayInMilliseconds,
                                    long tokenFetchTimeoutInMilliseconds, boolean diagnosticsEnabled) {
                this.httpMaxNumRetries = httpMaxNumRetries;
                this.initializationDelayInMilliseconds = initializationDelayInMilliseconds;
                this.tokenFetchTimeoutInMilliseconds = tokenFetchTimeoutInMilliseconds;
                this.diagnosticsEnabled = diagnosticsEnabled;
            }

            public long getHttpMaxNumRetries() {
                return httpMaxNumRetries;
            }

            public long getInitializationDelayInMilliseconds() {
                return initializationDelayInMilliseconds;
            }

            public long getHeaderBiddingTokenFetchTimeoutInMilliseconds() {
                return tokenFetchTimeoutInMilliseconds;
            }

            public boolean getDiagnosticsEnabled() {
                return diagnosticsEnabled;
            }
        }
    }
}

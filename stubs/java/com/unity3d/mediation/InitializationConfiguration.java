// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import java.util.HashMap;
import java.util.Map;

public final class InitializationConfiguration {
    public final String gameId;
    public final IInitializationListener initializationListener;
    public final Map<String, String> options;

    private InitializationConfiguration(Builder builder) {
        gameId = builder.gameId;
        initializationListener = builder.listener;
        options = builder.options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String gameId;
        private IInitializationListener listener;
        private final Map<String, String> options = new HashMap<>();

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setInitializationListener(IInitializationListener listener) {
            this.listener = listener;
            return this;
        }

        public InitializationConfiguration build() {
            return new InitializationConfiguration(this);
        }
    }
}

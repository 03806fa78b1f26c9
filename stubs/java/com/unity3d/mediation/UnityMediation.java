// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.InstantiationClient;
import com.unity3d.mediation.tracking.InitTracker;
import com.unity3d.mediation.tracking.TokenEventTracker;

import java.util.concurrent.Executors;

/**
 * Entry point: hands the configuration to one MediationInitializer built with the project's
 * HeaderBiddingTokenManager and the stand-in services.
 */
public final class UnityMediation {
    /** Read by the full-screen ads' loads. */
    static MediationInitializer initializer;

    public static synchronized void initialize(InitializationConfiguration configuration) {
        if (initializer == null) {
            ConfigService configService = new ConfigService();
            TokenEventTracker tracker = new TokenEventTracker(configService);
            initializer = new MediationInitializer(configService, new InstantiationClient(),
                    new HeaderBiddingTokenManager(tracker), new InitTracker(configService), tracker,
                    new AdapterFactory(applicationContext()), new HandlerHolder(),
                    Executors.newSingleThreadExecutor(), applicationContext());
        }
        initializer.initialize(configuration);
    }

    /** The SDK is called without a Context; the running application is taken from the framework. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

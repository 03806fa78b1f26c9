// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import com.unity3d.mediation.retrymanager.RetryManager;

/** Settings that the initialization response updates. */
public final class ConfigService {
    public final S2SClient s2sClient = new S2SClient();
    public final RetryManager retryManager = new RetryManager();

    public static final class S2SClient {
        public String hostname = "";
    }
}

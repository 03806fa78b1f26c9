// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.mediationadapter;

public interface IMediationInitializationListener {
    void onInitialized();

    void onFailed(String message);
}

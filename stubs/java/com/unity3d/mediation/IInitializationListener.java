// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

public interface IInitializationListener extends InitCompleteListener {
    void onInitializationFailed(SdkInitializationError errorCode, String message);
}

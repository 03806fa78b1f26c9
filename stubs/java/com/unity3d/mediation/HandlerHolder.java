// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

/** Holds the main-thread Handler that the SDK posts its callbacks to. */
public final class HandlerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
}

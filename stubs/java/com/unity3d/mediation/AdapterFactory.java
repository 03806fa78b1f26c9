// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.content.Context;

/** Gives adapters the application context. */
public final class AdapterFactory {
    public final Context context;

    public AdapterFactory(Context context) {
        this.context = context;
    }
}

// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "UnityMediation";

    public static void info(String message) { Log.i(TAG, message); }

    public static void fine(String message) { Log.d(TAG, message); }

    public static void warning(String message) { Log.w(TAG, message); }

    public static void severe(String message) { Log.e(TAG, message); }
}

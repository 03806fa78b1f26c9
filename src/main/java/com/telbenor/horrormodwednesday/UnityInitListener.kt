/*
 * Logs to the UnityMediation tag whether Unity Mediation initialization succeeded or failed.
 */
package com.telbenor.horrormodwednesday

import android.util.Log
import com.unity3d.mediation.IInitializationListener
import com.unity3d.mediation.errors.SdkInitializationError

class UnityInitListener : IInitializationListener {
    override fun onInitializationComplete() {
        Log.d("UnityMediation", "compleate")
    }

    override fun onInitializationFailed(
        initializationError: SdkInitializationError?, message: String?
    ) {
        // Only the fixed word is logged; the error and message are not recorded.
        Log.d("UnityMediation", "failed")
    }
}

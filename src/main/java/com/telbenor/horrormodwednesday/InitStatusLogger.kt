/*
 * Logs one debug line per mediation adapter once the Google Mobile Ads SDK finishes initializing.
 */
package com.telbenor.horrormodwednesday

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object InitStatusLogger : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap = initializationStatus.adapterStatusMap

        for (adapterClass in statusMap.keys) {
            val status = statusMap[adapterClass]

            // The !! cannot fail here, because the key came from the same map's key set; %d
            // formats the adapter's integer latency.
            val log = String.format(
                "Adapter name: %s, Description: %s, Latency: %d",
                adapterClass, status!!.description, status.latency
            )

            Log.d("MyApp", log)
        }
    }
}

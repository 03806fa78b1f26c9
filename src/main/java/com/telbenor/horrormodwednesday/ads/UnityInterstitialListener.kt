/*
 * Loads and then shows a Unity Mediation interstitial. A finished load builds a show listener and
 * calls show on the ad given to the constructor, not on the loadedAd argument. The optional
 * progress dialog stays up through loading and is dismissed only when the shown ad closes or a
 * load or show fails, and each of those paths reports false to onResult. Show and click callbacks
 * only log.
 */
package com.telbenor.horrormodwednesday.ads

import android.util.Log
import com.unity3d.mediation.IInterstitialAdLoadListener
import com.unity3d.mediation.IInterstitialAdShowListener
import com.unity3d.mediation.InterstitialAd
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment

class UnityInterstitialListener(
    private val host: ProgressDialogFragment?,
    private val onResult: (Boolean) -> Unit,
    private val ad: InterstitialAd?
) : IInterstitialAdLoadListener {
    override fun onInterstitialLoaded(loadedAd: InterstitialAd) {
        Log.d("UnityMediation", "inter_load")
        // A new show listener is created per load. Only close and show failure end the flow with
        // dismiss() and onResult(false).
        val listener = object : IInterstitialAdShowListener {
            override fun onInterstitialShowed(shownAd: InterstitialAd?) {
                Log.d("UnityMediation", "inter_show")
            }

            override fun onInterstitialClicked(shownAd: InterstitialAd?) {
                Log.d("UnityMediation", "inter_cliked")
            }

            override fun onInterstitialClosed(shownAd: InterstitialAd?) {
                Log.d("UnityMediation", "inter_closed")
                host?.dismiss()
                onResult(false)
            }

            override fun onInterstitialFailedShow(shownAd: InterstitialAd?, error: ShowError?, message: String?) {
                Log.d("UnityMediation", "inter_failedload")
                host?.dismiss()
                onResult(false)
            }
        }
        // A null ad skips show, so neither dismiss() nor onResult runs for this load.
        ad?.show(listener)
    }

    override fun onInterstitialFailedLoad(failedAd: InterstitialAd?, error: LoadError?, message: String?) {
        Log.d("UnityMediation", "inter_failedload")
        host?.dismiss()
        onResult(false)
    }
}

package com.telbenor.horrormodwednesday.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Handles an app open ad load. On failure it reports false to the callback; on success it stores
 * the ad, reports true and may show it at once.
 */
class AppOpenAdLoadCallback(
    val appOpenAds: AppOpenAds,
    private val callback: (loaded: Boolean) -> Unit,
    private val activity: Activity
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.d("AppOpenAd", "failed: " + loadAdError.message)
        callback(false)
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        // The ad and its load time are stored before the availability check below runs.
        appOpenAds.appOpenAd = appOpenAd
        appOpenAds.loadTime = System.currentTimeMillis()
        callback(true)
        Log.d("AppOpenAd", "loaded")
        // The ad is shown only when no other app open ad is showing and the holder reports it
        // available.
        if (!AppOpenAds.isShowing && appOpenAds.isAdAvailable) {
            Log.d("AppOpenAd", "will show ad")
            // The full screen callback is attached before show so it receives events from the
            // first display.
            val fullScreenContentCallback = AppOpenFullScreenCallback(this)
            appOpenAds.appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            appOpenAds.appOpenAd?.show(activity)
        } else {
            Log.d("AppOpenAd", "can't show ad")
        }
    }
}

package com.telbenor.horrormodwednesday.ads

import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Keeps AppOpenAds.isShowing in step with the app-open ad on screen.
 */
class AppOpenFullScreenCallback(private val loadCallback: AppOpenAdLoadCallback) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AppOpenAds.isShowing = true
    }

    override fun onAdDismissedFullScreenContent() {
        AppOpenAds.isShowing = false
    }
}

package com.telbenor.horrormodwednesday.ads

import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Keeps AppOpenAds.isShowing in step with the app-open ad on screen; a shown ad is dropped, so the
 * next activity start loads a new one.
 */
class AppOpenFullScreenCallback(private val loadCallback: AppOpenAdLoadCallback) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        // The flag is set through the class, so the whole process shares one flag rather than one
        // per instance.
        AppOpenAds.isShowing = true
    }

    override fun onAdDismissedFullScreenContent() {
        AppOpenAds.isShowing = false
        loadCallback.appOpenAds.appOpenAd = null
    }
}

/*
 * Handles IronSource interstitial callbacks. Every callback dismisses the optional progress
 * dialog, and the ready callback shows the ad at once on the DefaultInterstitial placement. Load
 * failure, show failure and close each report false through onResult, so the caller hears false
 * whether or not the ad was seen.
 */
package com.telbenor.horrormodwednesday.ads

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment

class IronSourceInterstitialListener(
    private val host: ProgressDialogFragment?,
    private val onResult: (Boolean) -> Unit
) : InterstitialListener {

    override fun onInterstitialAdReady() {
        // When host is null, the safe call skips dismiss() and the ad is still shown.
        host?.dismiss()
        IronSource.showInterstitial("DefaultInterstitial")
    }

    override fun onInterstitialAdLoadFailed(err: IronSourceError?) {
        host?.dismiss()
        onResult(false)
    }

    override fun onInterstitialAdOpened() {
        host?.dismiss()
    }

    /**
     * Closing is the normal end of a shown ad, yet it reports false just like the failure paths.
     */
    override fun onInterstitialAdClosed() {
        host?.dismiss()
        onResult(false)
    }

    override fun onInterstitialAdShowSucceeded() {
        host?.dismiss()
    }

    override fun onInterstitialAdShowFailed(error: IronSourceError?) {
        host?.dismiss()
        onResult(false)
    }

    override fun onInterstitialAdClicked() {
        host?.dismiss()
    }
}

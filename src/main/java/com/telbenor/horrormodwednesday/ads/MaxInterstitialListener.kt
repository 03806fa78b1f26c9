/*
 * Drives an AppLovin interstitial. When it loads, the optional progress dialog is hidden and the
 * holder's interstitial is shown. A load failure, a display failure or the ad being hidden after
 * viewing each hide the dialog and call back with false.
 */
package com.telbenor.horrormodwednesday.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment

class MaxInterstitialListener(
    private val holder: MaxAdHolder,
    private val loadingView: ProgressDialogFragment?,
    private val callback: (dismissed: Boolean) -> Unit
) : MaxAdListener {
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        loadingView?.dismiss()
        callback(false)
    }

    override fun onAdHidden(ad: MaxAd) {
        loadingView?.dismiss()
        callback(false)
    }

    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        loadingView?.dismiss()
        callback(false)
    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    override fun onAdLoaded(ad: MaxAd) {
        loadingView?.dismiss()
        // Shows holder.interstitialAd, so that field must be the ad this listener was attached to.
        holder.interstitialAd.showAd()
    }
}

/*
 * Reacts to Audience Network interstitial events. Once the ad loads, it hides the optional
 * progress dialog and shows the holder's interstitial. On dismissal or error, it hides the dialog
 * and calls back with false.
 */
package com.telbenor.horrormodwednesday.ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment

class FacebookInterstitialListener(
    private val holder: FacebookInterstitialHolder,
    private val loadingView: ProgressDialogFragment?,
    private val callback: (dismissed: Boolean) -> Unit
) : InterstitialAdListener {
    override fun onAdClicked(ad: Ad) {
        
    }
    override fun onLoggingImpression(ad: Ad) {
        
    }
    override fun onInterstitialDismissed(ad: Ad) {
        loadingView?.dismiss()
        callback(false)
    }
    override fun onError(ad: Ad, adError: AdError?) {
        loadingView?.dismiss()
        // Both an error and a normal dismissal pass false, so the callback cannot tell them apart.
        callback(false)
    }
    override fun onAdLoaded(ad: Ad) {
        loadingView?.dismiss()
        holder.interstitialAd.show()
    }
    override fun onInterstitialDisplayed(ad: Ad) {
        
    }
}

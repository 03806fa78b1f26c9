package com.telbenor.horrormodwednesday.ads

import android.content.Context
import com.facebook.ads.InterstitialAd
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek

/**
 * The interstitial is created on first access of interstitialAd. Set adModel before then, because
 * later changes are not picked up.
 */
class FacebookInterstitialHolder(val context: Context) {
    var adModel: AdModeltanggulkretek? = null
    private val interstitialLazy = lazy { InterstitialAd(context, adModel?.interstitial) }
    val interstitialAd: InterstitialAd by interstitialLazy
    /**
     * The native ad view height in pixels; the default is 1000.
     */
    var nativeAdHeight: Int = 1000
}

/*
 * Holds the AppLovin ad model, native ad loader and interstitial that the listeners share.
 */
package com.telbenor.horrormodwednesday.ads

import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek

class MaxAdHolder (context: Context) {
    /**
     * Assign before reading; an unset lateinit field throws on access.
     */
    lateinit var adModel: AdModeltanggulkretek
    lateinit var nativeAdLoader: MaxNativeAdLoader
    lateinit var interstitialAd: MaxInterstitialAd

}

/*
 * Shows each AppLovin native ad that finishes loading in the given frame layout. The last loaded
 * ad lives in a shared reference, so a later load destroys it through the holder's loader before
 * storing the new one. Load failures and clicks do nothing.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlin.jvm.internal.Ref

class AppLovinLayoutListener(
    private val holder: MaxAdHolder,
    private val loadedAd: Ref.ObjectRef<MaxAd?>,
    private val layout: FrameLayout
) :
    MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // Release the previously shown ad before replacing it
        if (loadedAd.element != null) {
            holder.nativeAdLoader.destroy(loadedAd.element)
        }
        loadedAd.element = ad

        // Clearing first leaves just the new ad view in the layout.
        layout.removeAllViews()
        layout.addView(nativeAdView)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {

    }

    override fun onNativeAdClicked(ad: MaxAd) {

    }

}

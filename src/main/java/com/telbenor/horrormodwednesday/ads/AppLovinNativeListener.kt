/*
 * Places each loaded AppLovin native ad view into the ad card of a native ad layout binding. The
 * shared reference carries the previous ad from one load to the next, so it is destroyed through
 * the holder's loader before being overwritten. Load failures and clicks are ignored.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlin.jvm.internal.Ref

class AppLovinNativeListener(
    private val holder: MaxAdHolder,
    private val loadedAd: Ref.ObjectRef<MaxAd?>,
    private val adContainer: com.telbenor.horrormodwednesday.databinding.NativeAdLayoutBinding
) : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {

    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // Release the previously shown ad before replacing it
        if (loadedAd.element != null) {
            holder.nativeAdLoader.destroy(loadedAd.element)
        }
        // Overwriting before the destroy above would lose the only handle to the old ad.
        loadedAd.element = ad

        val nativeAdLayout: FrameLayout = adContainer.adCard
        nativeAdLayout.removeAllViews()
        nativeAdLayout.addView(nativeAdView)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {

    }

}

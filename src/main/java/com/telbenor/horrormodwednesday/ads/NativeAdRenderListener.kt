/*
 * Waits for a Facebook Audience Network native ad to load, then renders it with the SDK's template
 * view into the given container. The view fills the container's width and takes its height from
 * the holder's nativeAdHeight, while errors, clicks, media and impressions are ignored.
 */
package com.telbenor.horrormodwednesday.ads

import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView

class NativeAdRenderListener(
    private val holder: FacebookInterstitialHolder,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : NativeAdListener {

    override fun onMediaDownloaded(ad: Ad?) {

    }

    override fun onError(ad: Ad?, error: AdError?) {

    }

    override fun onAdLoaded(ad: Ad?) {
        val nativeAdView = NativeAdView.render(holder.context, nativeAd)
        // Clearing first keeps repeated loads from stacking views.
        container.removeAllViews()
        container.addView(nativeAdView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.nativeAdHeight))
    }

    override fun onAdClicked(ad: Ad?) {

    }

    override fun onLoggingImpression(ad: Ad?) {

    }
}

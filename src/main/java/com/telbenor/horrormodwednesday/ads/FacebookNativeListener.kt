/*
 * Renders an Audience Network native ad with the library's default template once it loads. The
 * result goes into the ad card of a native ad layout binding, replacing any earlier view. Errors,
 * clicks, impressions and media downloads are ignored.
 */
package com.telbenor.horrormodwednesday.ads

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView

class FacebookNativeListener(private val holder: FacebookInterstitialHolder, private val nativeAd: NativeAd, private val layoutOwner: com.telbenor.horrormodwednesday.databinding.NativeAdLayoutBinding) :
    NativeAdListener {
    override fun onLoggingImpression(ad: Ad) {
        
    }
    override fun onError(ad: Ad, adError: AdError?) {
        
    }
    override fun onAdClicked(ad: Ad) {
        
    }
    override fun onAdLoaded(ad: Ad) {
        // Renders the ad passed to the constructor, not the callback's ad argument.
        val nativeAdView = NativeAdView.render(holder.context, nativeAd)
        val layout = layoutOwner.adCard
        layout.removeAllViews()
        // The view fills the card's width, and its height comes from holder.nativeAdHeight, which is
        // 1000 px by default.
        layout.addView(nativeAdView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.nativeAdHeight))
    }
    override fun onMediaDownloaded(ad: Ad) {
        
    }
}

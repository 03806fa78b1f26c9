package com.telbenor.horrormodwednesday.ads

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.z3
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding
import com.telbenor.horrormodwednesday.util.setVisibilityAndRun

class NativeAdBinder(
    private val nativeLayout: AdManager,
    private val adLayout: FrameLayout,
    private val binding: NativeAdBinding?,
    private val nativeBinding: z3?
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * Destroys the previous native ad before storing the new one, so only one ad is held at a
     * time.
     */
    override fun onNativeAdLoaded(nativeAds: NativeAd) {
        nativeLayout.nativeAd?.destroy()
        nativeLayout.nativeAd = nativeAds

        // Compares two string constants, which selects the layout at build time rather than from
        // the loaded ad.
        val isSmallAd = "medium" == "small"
        if (isSmallAd) {
            nativeBinding?.let { adBinding ->
                // Set other ad assets.
                (adBinding.g as TextView).text = nativeAds.headline
                // Each optional asset hides its view when the ad omits it, so no stale text from
                // an earlier ad stays visible.
                setVisibilityAndRun(adBinding.e as TextView, nativeAds.body != null) {
                    (adBinding.e as TextView).text = nativeAds.body
                }
                setVisibilityAndRun(adBinding.f as Button, nativeAds.callToAction != null) {
                    (adBinding.f as Button).text = nativeAds.callToAction
                }
                setVisibilityAndRun(adBinding.d as ImageView, nativeAds.icon != null) {
                    (adBinding.d as ImageView).setImageDrawable(
                        nativeAds.icon?.drawable
                    )
                }
                setVisibilityAndRun(adBinding.c as TextView, nativeAds.advertiser != null) {
                    (adBinding.c as TextView).text = nativeAds.advertiser
                }
                (adBinding.b as NativeAdView).setNativeAd(nativeAds)

                (adBinding.b as NativeAdView).callToActionView = adBinding.f as Button
                (adBinding.b as NativeAdView).iconView = adBinding.d as ImageView
                (adBinding.b as NativeAdView).headlineView = adBinding.g as TextView
                (adBinding.b as NativeAdView).bodyView = adBinding.e as TextView
                // Clears the container before adding, so repeated loads do not stack ad views.
                adLayout.removeAllViews()
                adLayout.addView(adBinding.b as NativeAdView)

            }
        } else {
            // If binding is null, the ad is still stored on the manager but nothing is shown.
            binding?.let { adBinding ->
                // Set the media view.
                adBinding.adMedia.setMediaContent(nativeAds.mediaContent)

                // Set other ad assets.
                adBinding.adHeadline.text = nativeAds.headline
                setVisibilityAndRun(adBinding.adBody, nativeAds.body != null) {
                    adBinding.adBody.text = nativeAds.body
                }
                setVisibilityAndRun(adBinding.adCallToAction, nativeAds.callToAction != null) {
                    adBinding.adCallToAction.text = nativeAds.callToAction
                }
                setVisibilityAndRun(adBinding.adAppIcon, nativeAds.icon != null) {
                    adBinding.adAppIcon.setImageDrawable(nativeAds.icon?.drawable)
                }
                setVisibilityAndRun(adBinding.adPrice, nativeAds.price != null) {
                    adBinding.adPrice.text = nativeAds.price
                }
                setVisibilityAndRun(adBinding.adStore, nativeAds.store != null) {
                    adBinding.adStore.text = nativeAds.store
                }
                setVisibilityAndRun(adBinding.adStars, nativeAds.starRating != null) {
                    // The rating defaults to 0 only to satisfy the nullable type; the view stays
                    // hidden when starRating is null.
                    adBinding.adStars.rating = nativeAds.starRating?.toFloat() ?: 0F
                }
                setVisibilityAndRun(adBinding.adAdvertiser, nativeAds.advertiser != null) {
                    adBinding.adAdvertiser.text = nativeAds.advertiser
                }
                // The media view is assigned before setNativeAd, so the SDK can attach the media
                // content to it.
                adBinding.root.mediaView = adBinding.adMedia
                adBinding.root.setNativeAd(nativeAds)

                // The asset views are registered with the NativeAdView so that clicks on them are
                // attributed to the ad.
                adBinding.root.callToActionView = adBinding.adCallToAction
                adBinding.root.iconView = adBinding.adAppIcon
                adBinding.root.headlineView = adBinding.adHeadline
                adBinding.root.starRatingView = adBinding.adStars
                adBinding.root.bodyView = adBinding.adBody
                adLayout.removeAllViews()
                adLayout.addView(adBinding.root)
            }
        }
    }
}

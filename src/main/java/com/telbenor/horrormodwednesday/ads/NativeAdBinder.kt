package com.telbenor.horrormodwednesday.ads

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding
import com.telbenor.horrormodwednesday.util.setVisibilityAndRun

class NativeAdBinder(
    private val nativeLayout: AdManager,
    private val adLayout: FrameLayout,
    private val binding: NativeAdBinding?,
    private val nativeBinding: SmallNativeAdBinding?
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
                adBinding.adHeadline.text = nativeAds.headline
                // Each optional asset hides its view when the ad omits it, so no stale text from
                // an earlier ad stays visible.
                adBinding.adBody.setVisibilityAndRun(nativeAds.body != null) {
                    adBinding.adBody.text = nativeAds.body
                }
                adBinding.adCallToAction.setVisibilityAndRun(nativeAds.callToAction != null) {
                    adBinding.adCallToAction.text = nativeAds.callToAction
                }
                adBinding.adAppIcon.setVisibilityAndRun(nativeAds.icon != null) {
                    adBinding.adAppIcon.setImageDrawable(
                        nativeAds.icon?.drawable
                    )
                }
                adBinding.adAdvertiser.setVisibilityAndRun(nativeAds.advertiser != null) {
                    adBinding.adAdvertiser.text = nativeAds.advertiser
                }
                adBinding.rootView.setNativeAd(nativeAds)

                adBinding.rootView.callToActionView = adBinding.adCallToAction
                adBinding.rootView.iconView = adBinding.adAppIcon
                adBinding.rootView.headlineView = adBinding.adHeadline
                adBinding.rootView.bodyView = adBinding.adBody
                // Clears the container before adding, so repeated loads do not stack ad views.
                adLayout.removeAllViews()
                adLayout.addView(adBinding.rootView)

            }
        } else {
            // If binding is null, the ad is still stored on the manager but nothing is shown.
            binding?.let { adBinding ->
                // Set the media view.
                adBinding.adMedia.setMediaContent(nativeAds.mediaContent)

                // Set other ad assets.
                adBinding.adHeadline.text = nativeAds.headline
                adBinding.adBody.setVisibilityAndRun(nativeAds.body != null) {
                    adBinding.adBody.text = nativeAds.body
                }
                adBinding.adCallToAction.setVisibilityAndRun(nativeAds.callToAction != null) {
                    adBinding.adCallToAction.text = nativeAds.callToAction
                }
                adBinding.adAppIcon.setVisibilityAndRun(nativeAds.icon != null) {
                    adBinding.adAppIcon.setImageDrawable(nativeAds.icon?.drawable)
                }
                adBinding.adPrice.setVisibilityAndRun(nativeAds.price != null) {
                    adBinding.adPrice.text = nativeAds.price
                }
                adBinding.adStore.setVisibilityAndRun(nativeAds.store != null) {
                    adBinding.adStore.text = nativeAds.store
                }
                adBinding.adStars.setVisibilityAndRun(nativeAds.starRating != null) {
                    // The rating defaults to 0 only to satisfy the nullable type; the view stays
                    // hidden when starRating is null.
                    adBinding.adStars.rating = nativeAds.starRating?.toFloat() ?: 0F
                }
                adBinding.adAdvertiser.setVisibilityAndRun(nativeAds.advertiser != null) {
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

/*
 * Sets the star rating bar from the native ad's rating when invoked; the ad must have a rating,
 * since a null rating throws.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class RatingSetter (private val binding: NativeAdBinding, private val nativeAd: NativeAd, private val layout: FrameLayout) :
    () -> Unit {
    override fun invoke() {
        binding.adStars.rating = nativeAd.starRating!!.toFloat()
    }

}

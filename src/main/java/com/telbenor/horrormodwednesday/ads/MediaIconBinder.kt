package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding

class MediaIconBinder(
    private val binding: SmallNativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    /**
     * A null icon clears the image. binding.d must be an ImageView or the cast throws.
     */
    override fun invoke() {
        val mediaContent = binding.adAppIcon
        (mediaContent as ImageView).setImageDrawable(nativeAd.icon?.drawable)
    }
}

/*
 * Sets the small ad layout's app icon from the native ad's icon drawable when invoked, letting it
 * run as a no-argument callback.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding

class MediaIconBinder(
    private val binding: SmallNativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    /**
     * A null icon clears the image.
     */
    override fun invoke() {
        binding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
    }
}

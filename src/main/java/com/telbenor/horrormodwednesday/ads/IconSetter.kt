/*
 * Sets the native ad's icon drawable on the binding's app icon image when invoked; a missing icon
 * passes null, which clears the image.
 */
package com.telbenor.horrormodwednesday.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class IconSetter (
    private val binding: NativeAdBinding,
    private val nativeAd: NativeAd,
    adContainer: com.telbenor.horrormodwednesday.databinding.NativeAdLayoutBinding
) : () -> Unit {
    override fun invoke () {
        nativeAd.icon.let { icon ->
            binding.adAppIcon.setImageDrawable(icon?.drawable)
        }
    }

}

package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding

/**
 * Sets the body text of the small native ad layout.
 */
class FallbackBodySetter(
    private val binding: SmallNativeAdBinding,
    private val nativeAd: NativeAd,
    private val layout: FrameLayout
) : () -> Unit {
    override fun invoke() {
        binding.adBody.text = nativeAd.body
    }

}

package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding

/**
 * Sets the body text through the binding's view, which is cast to TextView.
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

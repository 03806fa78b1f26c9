package com.telbenor.horrormodwednesday.ads

import android.widget.Button
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding

class CallToActionBinder(
    private val binding: SmallNativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    /**
     * Casts binding.f to Button. Any other view type throws ClassCastException here.
     */
    override fun invoke() {
        val callToActionButton = binding.adCallToAction
        (callToActionButton as Button).text = nativeAd.callToAction
    }
}

package com.telbenor.horrormodwednesday.ads

import android.widget.Button
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.z3

class CallToActionBinder(
    private val binding: z3,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    /**
     * Casts binding.f to Button. Any other view type throws ClassCastException here.
     */
    override fun invoke() {
        val callToActionButton = binding.f
        (callToActionButton as Button).text = nativeAd.callToAction
    }
}

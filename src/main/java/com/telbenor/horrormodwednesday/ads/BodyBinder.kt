/*
 * Puts the native ad's body text into the ad layout's body view when invoked as a plain
 * no-argument callback.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class BodyBinder(
    private val binding: NativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    override fun invoke() {
        binding.adBody.apply { text = nativeAd.body }
    }
}

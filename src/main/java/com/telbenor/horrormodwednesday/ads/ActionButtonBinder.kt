/*
 * Copies the native ad's call-to-action text onto the ad layout's action button when invoked, so
 * it can run wherever a no-argument function is expected.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class ActionButtonBinder(
    private val binding: NativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    override fun invoke() {
        val actionButton = binding.adCallToAction
        actionButton.apply { text = nativeAd.callToAction }
    }
}

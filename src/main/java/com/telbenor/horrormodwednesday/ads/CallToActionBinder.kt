/*
 * Invoking it copies the native ad's call-to-action text onto the small ad layout's button, so it
 * can be handed around as a no-argument function.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding

class CallToActionBinder(
    private val binding: SmallNativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    /**
     * Sets the call-to-action button's text.
     */
    override fun invoke() {
        binding.adCallToAction.text = nativeAd.callToAction
    }
}

/*
 * Writes the native ad's advertiser name into the binding's advertiser text view each time the
 * object is called as a no-argument function.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class AdvertiserSetter (private val binding: NativeAdBinding, private val nativeAd: NativeAd, private val layout: FrameLayout) :
    () -> Unit {
    override fun invoke() {
        binding.adAdvertiser.text = nativeAd.advertiser
    }

}

package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class PriceBinder(
    private val binding: NativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    /**
     * Copies the ad's price into adPrice each time this binder is invoked.
     */
    override fun invoke() {
        binding.adPrice.apply { text = nativeAd.price }
    }
}

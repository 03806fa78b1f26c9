package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding

class AdvertiserBinder(
    private val binding: SmallNativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    /**
     * A null advertiser is passed straight to the text. binding.c must be a TextView or the cast
     * throws.
     */
    override fun invoke() {
        val advertiserView = binding.adAdvertiser
        (advertiserView as TextView).text = nativeAd.advertiser
    }
}

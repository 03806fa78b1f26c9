package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.z3

class AdvertiserBinder(
    private val binding: z3,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    /**
     * A null advertiser is passed straight to the text. binding.c must be a TextView or the cast
     * throws.
     */
    override fun invoke() {
        val advertiserView = binding.c
        (advertiserView as TextView).text = nativeAd.advertiser
    }
}

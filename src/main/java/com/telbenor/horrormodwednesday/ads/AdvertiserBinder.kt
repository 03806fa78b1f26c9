/*
 * Writes the native ad's advertiser name into the small ad layout's advertiser field each time the
 * object is invoked as a no-argument function.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding

class AdvertiserBinder(
    private val binding: SmallNativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    /**
     * A null advertiser is passed straight to the text.
     */
    override fun invoke() {
        binding.adAdvertiser.text = nativeAd.advertiser
    }
}

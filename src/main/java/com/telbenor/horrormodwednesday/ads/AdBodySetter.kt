/*
 * Copies a Google native ad's body text into the body view of the native ad binding when invoked
 * as a function.
 */
package com.telbenor.horrormodwednesday.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class AdBodySetter(
    private val binding: NativeAdBinding,
    private val nativeAd: NativeAd,
    adContainer: com.telbenor.horrormodwednesday.databinding.NativeAdLayoutBinding
) :
    () -> Unit {
    override fun invoke() {
        binding.adBody.text = nativeAd.body
    }

}

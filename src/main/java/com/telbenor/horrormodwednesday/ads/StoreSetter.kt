/*
 * Copies the native ad's store name into the binding's store text view each time the object is
 * called as a function.
 */
package com.telbenor.horrormodwednesday.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class StoreSetter (
    private val binding: NativeAdBinding,
    private val nativeAd: NativeAd,
    adContainer: com.telbenor.horrormodwednesday.databinding.NativeAdLayoutBinding
) :
    () -> Unit {
    override fun invoke() {
        binding.adStore.text = nativeAd.store
    }

}

/*
 * Copies the native ad's store name into the binding's store text view when invoked, serving as
 * NativeAdBinder's store binder.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class StoreTextUpdater(
    private val binding: NativeAdBinding,
    private val nativeAd: NativeAd,
    private val adLayout: FrameLayout
) : () -> Unit {
    override fun invoke() {
        binding.adStore.text = nativeAd.store
    }
}

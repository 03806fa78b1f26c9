/*
 * Shows the native ad's icon drawable in the layout's icon view when invoked; when the ad has no
 * icon, the safe call passes null and the view is cleared.
 */
package com.telbenor.horrormodwednesday.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding

class IconBinder(
    private val binding: NativeAdBinding,
    private val nativeAd: NativeAd,
    private val container: FrameLayout
) : () -> Unit {

    override fun invoke() {
        val iconView = binding.adAppIcon
        iconView.setImageDrawable(nativeAd.icon?.drawable)
    }
}

package com.telbenor.horrormodwednesday.view.adapter.viewholder

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.horrormodwednesday.ads.AdManager
import com.telbenor.horrormodwednesday.databinding.NativeAdLayoutBinding

/**
 * One native ad slot; its card is the item view.
 */
class AdViewHolder(
    val activity: FragmentActivity,
    val adManager: AdManager,
    val context: Context,
    val binding: NativeAdLayoutBinding
) : RecyclerView.ViewHolder(binding.adCard) {
    /** Asks the ad manager for a native ad to fill this slot's card. */
    fun bind() = adManager.showNativeAd(activity, binding)
}

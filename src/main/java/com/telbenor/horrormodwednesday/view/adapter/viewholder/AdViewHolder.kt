package com.telbenor.horrormodwednesday.view.adapter.viewholder

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.horrormodwednesday.ads.AdManager
import com.telbenor.horrormodwednesday.databinding.NativeAdLayoutBinding

/**
 * binding.adCard is cast to CardView, so the ad layout root must be a CardView or construction throws.
 */
class AdViewHolder(
    val activity: FragmentActivity,
    val adsManager: AdManager,
    val context: Context,
    val binding: NativeAdLayoutBinding
) : RecyclerView.ViewHolder(binding.adCard as CardView) {
    /** Asks the ad manager for a native ad to fill this slot's card. */
    fun bind() = adsManager.showNativeAd(activity, binding)
}

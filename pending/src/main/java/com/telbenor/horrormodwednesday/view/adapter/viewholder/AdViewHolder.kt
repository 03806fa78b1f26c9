package com.telbenor.horrormodwednesday.view.adapter.viewholder

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.fragment.app.l0
import androidx.fragment.app.p
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.horrormodwednesday.ads.AdManager

/**
 * binding.c is cast to CardView, so the ad layout root must be a CardView or construction throws.
 */
class AdViewHolder(
    val activity: p,
    val adsManager: AdManager,
    val context: Context,
    val binding: l0
) : RecyclerView.ViewHolder(binding.c as CardView)

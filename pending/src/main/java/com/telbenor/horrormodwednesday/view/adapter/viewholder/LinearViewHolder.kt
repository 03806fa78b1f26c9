package com.telbenor.horrormodwednesday.view.adapter.viewholder

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.z
import androidx.recyclerview.widget.RecyclerView

/**
 * binding.c must be a LinearLayout or the cast throws.
 */
class LinearViewHolder(
    val context: Context,
    binding: z
) : RecyclerView.ViewHolder(binding.c as LinearLayout)

package com.telbenor.horrormodwednesday.view.adapter.viewholder

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.horrormodwednesday.databinding.LayoutEmptyListTanggulkretekBinding

/**
 * binding.c must be a LinearLayout or the cast throws.
 */
class LinearViewHolder(
    val context: Context,
    binding: LayoutEmptyListTanggulkretekBinding
) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {
    /** The placeholder shows a fixed text, so there is nothing to set. */
    fun bind() = Unit
}

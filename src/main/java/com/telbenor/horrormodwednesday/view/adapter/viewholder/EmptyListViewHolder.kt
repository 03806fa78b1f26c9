package com.telbenor.horrormodwednesday.view.adapter.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.horrormodwednesday.databinding.LayoutEmptyListTanggulkretekBinding

/**
 * The empty-list placeholder.
 */
class EmptyListViewHolder(
    val context: Context,
    binding: LayoutEmptyListTanggulkretekBinding
) : RecyclerView.ViewHolder(binding.rootView) {
    /** The placeholder shows a fixed text, so there is nothing to set. */
    fun bind() = Unit
}

package com.telbenor.horrormodwednesday.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telbenor.horrormodwednesday.api.ImageUrlBuilder
import com.telbenor.horrormodwednesday.databinding.CategoryItemBaseBinding

/**
 * Holds the image URL builder alongside the binding for use when the row is bound.
 */
class BindingViewHolder(
    val binding: CategoryItemBaseBinding,
    val baseUrlWrapper: ImageUrlBuilder
) : RecyclerView.ViewHolder(binding.root)

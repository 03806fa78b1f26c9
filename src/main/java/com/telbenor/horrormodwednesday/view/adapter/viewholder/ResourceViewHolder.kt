/*
 * Fills one resource card from its data binding. The card shows the item's data, a category chip,
 * a click handler and the first image, which Glide center-crops.
 */
package com.telbenor.horrormodwednesday.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telbenor.horrormodwednesday.api.ImageUrlBuilder
import com.telbenor.horrormodwednesday.databinding.CategoryItemBaseBinding
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.util.visibilityOf

class ResourceViewHolder(
    val binding: CategoryItemBaseBinding,
    val imageUrlBuilder: ImageUrlBuilder
) : RecyclerView.ViewHolder(binding.root) {

    /** Search results mix categories, so only they show the category chip. */
    fun bind(
        resource: RawResourceDtotanggulkretek,
        onClick: (RawResourceDtotanggulkretek) -> Unit,
        fromSearch: Boolean
    ) {
        binding.setItem(resource)
        binding.categoryChip.text = resource.category
        binding.categoryChip.visibility = fromSearch.visibilityOf()
        // A new listener is set on every bind, so a recycled card reports its current resource
        // rather than the previous one.
        binding.cardView.setOnClickListener(ItemClickListener(onClick, resource))
        // Only the first image is shown. A resource with no images gives Glide a null model
        // instead of a URL.
        Glide.with(binding.itemImage)
            .load(resource.images.firstOrNull()?.let { imageUrlBuilder.imageUrl(it) })
            .centerCrop()
            .into(binding.itemImage)
        // This applies the binding immediately rather than on the next frame, so the card has its
        // data before RecyclerView measures it.
        binding.executePendingBindings()
    }
}

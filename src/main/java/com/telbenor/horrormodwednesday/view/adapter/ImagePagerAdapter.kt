/*
 * Pager whose pages each show one image. Assigning images copies the same strings into titles and
 * refreshes the adapter. getItem builds the URL for one string and hands it to a new
 * ResourceImageFragment under "ARG_IMAGE". Because the adapter is state-based, pages that go off
 * screen are destroyed, and only the current page is resumed.
 */
package com.telbenor.horrormodwednesday.view.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telbenor.horrormodwednesday.api.ImageUrlBuilder
import com.telbenor.horrormodwednesday.view.ResourceImageFragment

class ImagePagerAdapter(
    val imageUrlBuilder: ImageUrlBuilder,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val titles: MutableList<String> = ArrayList()
    /**
     * getCount reads titles but getItem indexes images, so the setter refills titles from the same
     * list to keep both the same length.
     */
    var images: List<String> = emptyList()
        set(value) {
            field = value
            titles.clear()
            titles.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * A new fragment is built for each request, and the URL is computed when the page is created.
     */
    override fun getItem(position: Int): Fragment = ResourceImageFragment().apply {
        arguments = bundleOf("ARG_IMAGE" to imageUrlBuilder.imageUrl(images[position]))
    }

    override fun getCount(): Int {
        return titles.size
    }
}

package com.telbenor.horrormodwednesday.view.adapter

import androidx.fragment.app.c0
import androidx.fragment.app.h0
import com.telbenor.horrormodwednesday.api.ImageUrlBuilder

/**
 * Page count follows titles alone, so adding a title adds a page.
 */
class BaseUrlPagerAdapter(
    val baseUrlWrapper: ImageUrlBuilder,
    fm: c0
) : h0(fm, 1) {
    val titles: MutableList<String> = ArrayList()
    override fun getCount(): Int {
        return titles.size
    }
}

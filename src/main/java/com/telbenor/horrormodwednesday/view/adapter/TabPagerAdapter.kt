/*
 * Pager of resource-category tabs built once from an optional config. The init block copies the
 * enabled tabs from the fixed tabs and tabNames lists into activeFragments and activeTitles.
 * getItem, getCount and getPageTitle then read only those active lists. A null config therefore
 * gives zero pages.
 */
package com.telbenor.horrormodwednesday.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telbenor.horrormodwednesday.model.TabConfigendercreper
import com.telbenor.horrormodwednesday.view.tabs.AddOnsTab
import com.telbenor.horrormodwednesday.view.tabs.BaseTabFragment
import com.telbenor.horrormodwednesday.view.tabs.MapsTab
import com.telbenor.horrormodwednesday.view.tabs.SkinsTab
import com.telbenor.horrormodwednesday.view.tabs.TexturesTab

class TabPagerAdapter(
    fm: FragmentManager,
    config: TabConfigendercreper?
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * These are created together with the adapter. Index i in tabs matches index i in tabNames, so
     * TexturesTab is labelled "Shaders".
     */
    val tabs: List<BaseTabFragment> = listOf(
        MapsTab(), SkinsTab(), AddOnsTab(), TexturesTab()
    )
    val tabNames: List<String> = listOf(
        "Maps",
        "Skin",
        "Addons",
       "Shaders"

    )
    val activeFragments: MutableList<Fragment> = ArrayList()
    val activeTitles: MutableList<String> = ArrayList()

    init {
        // Pages follow a fixed order: Maps, Addons, Shaders, then Skin. That differs from the
        // order of the tabs list. For example, with only maps and skins enabled, the pages are
        // [Maps, Skin], at positions 0 and 1.
        if (config != null) {
            // Each branch adds a fragment and its title together so that activeFragments and
            // activeTitles stay index-aligned for getItem() and getPageTitle().
            if(config.isActiveMaps) {
                activeFragments.add(tabs[0])
                activeTitles.add(tabNames[0])
            }

            if (config.isActiveAddOns) {
                activeFragments.add(tabs[2])
                activeTitles.add(tabNames[2])
            }

            if (config.isActiveTextures) {
                activeFragments.add(tabs[3])
                activeTitles.add(tabNames[3])
            }

            if(config.isActiveSkins) {
                activeFragments.add(tabs[1])
                activeTitles.add(tabNames[1])
            }
        }
        notifyDataSetChanged()
    }
    /**
     * This returns the same fragment instance every time, and the position must be below getCount.
     */
    override fun getItem(position: Int): Fragment {
        return activeFragments[position]
    }

    override fun getCount(): Int {
        return activeFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return activeTitles[position]
    }
}

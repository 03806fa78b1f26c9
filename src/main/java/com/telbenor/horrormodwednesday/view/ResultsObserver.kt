/*
 * Turns each list the observer receives into adapter rows marked as search results, and submits
 * them as one fixed page. An empty list becomes a single Empty row.
 */
package com.telbenor.horrormodwednesday.view

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.view.adapter.viewholder.ResourceState
import kotlinx.coroutines.launch

class ResultsObserver(private val activity: SearchActivitytanggulkretek): Observer<List<RawResourceDtotanggulkretek>> {
    override fun onChanged(value: List<RawResourceDtotanggulkretek>) {
        val itemsToDisplay = value
            .map { ResourceState.ResourceModel(it, true) }
            .toMutableList<ResourceState>()
        // no results: show the empty-list placeholder instead
        if (itemsToDisplay.isEmpty()) itemsToDisplay.add(ResourceState.Empty)
        // submitData suspends, so it runs in the activity's lifecycle scope, and the refresh
        // spinner stops right away without waiting for it.
        activity.lifecycleScope.launch { activity.adapter.submitData(PagingData.from(itemsToDisplay)) }
        activity.binding.swrItem.isRefreshing = false
    }
}

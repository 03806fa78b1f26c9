/*
 * Shows the swipe-refresh spinner exactly while the search's refresh load state is Loading, and
 * collect suspends until that flow ends.
 */
package com.telbenor.horrormodwednesday.view

import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest

class SearchPagingCollector(private val activity: SearchActivitytanggulkretek) {
    suspend fun collect() = activity.viewModel.searchLoadStates.collectLatest {
        activity.binding.swrItem.isRefreshing = it.refresh is LoadState.Loading
    }
}

package com.telbenor.horrormodwednesday.view.tabs

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.telbenor.horrormodwednesday.model.ResourceType
import com.telbenor.horrormodwednesday.repository.ResourceRemoteMediator
import com.telbenor.horrormodwednesday.viewmodel.TabPagingSourceFactory
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest

/**
 * Builds or reuses the tab's cached paging flow and feeds it to the adapter; suspends for as long
 * as the flow is collected.
 */
@OptIn(ExperimentalPagingApi::class)
internal suspend fun BaseTabFragment.initRecyclerView() {
    // The flow is cached in the view model's scope, so loaded pages survive the fragment's view
    // being recreated and end when the view model is cleared.
    val vm = getViewModel()
    val type = getResourceType()

    // The mediator receives the lowercased type name while the paging source factory receives the
    // enum itself; both must describe the same resource type. The tab's flow is built once and
    // shared by every later collection, so no new pager or mediator starts.
    val flow = vm.tabFlows[type] ?: Pager(
        config = vm.pagingConfig,
        remoteMediator = ResourceRemoteMediator(
            localSource = vm.repository.resourceDao,
            networkSource = vm.repository.api,
            resourcePagePref = vm.repository.resourcePagePref,
            resourceType = type.name.lowercase(Locale.getDefault())
        ),
        pagingSourceFactory = TabPagingSourceFactory(
            viewModel = vm,
            resourceType = type
        )
    ).flow.cachedIn(vm.viewModelScope).also { vm.tabFlows[type] = it }
    flow.collectLatest {
        // collectLatest cancels a pending submitData when a newer PagingData arrives, so only the
        // latest generation reaches the adapter.
        getAdapter().submitData(
            pagingData = it.map { dto -> dto.toModel() }
                .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, SeparatorInserter())
        )
    }
}

package com.telbenor.horrormodwednesday.view.tabs

import androidx.paging.Pager
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.telbenor.horrormodwednesday.model.ResourceType
import com.telbenor.horrormodwednesday.repository.ResourceRemoteMediator
import com.telbenor.horrormodwednesday.viewmodel.ResourceIdLookup
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseTabFragment.initRecyclerView() {
    val vm = viewModel
    val type = getResourceType()

    // The mediator receives the lowercased type name while the paging source factory receives the
    // enum itself; both must describe the same resource type.
    Pager(
        config = vm.config,
        remoteMediator = ResourceRemoteMediator(
            dao = vm.repository.resourceDao,
            api = vm.repository.api,
            pref = vm.repository.resourcePagePref,
            type = type.name.lowercase(Locale.getDefault())
        ),
        pagingSourceFactory = ResourceIdLookup(
            viewModel = vm,
            type = type
        )
    ).flow.collectLatest {
        // collectLatest cancels a pending submitData when a newer PagingData arrives, so only the
        // latest generation reaches the adapter.
        adapter.submitData(
            pagingData = it.map { dto -> dto.toModel() }
                .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, SeparatorInserter())
        )
    }
}

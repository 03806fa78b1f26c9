package com.telbenor.horrormodwednesday.viewmodel

import androidx.paging.PagingSource
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.model.ResourceType

/**
 * Paging source factory for one tab: the stored resources of one type under the current APK id.
 */
class TabPagingSourceFactory(
    private val viewModel: ResourceViewModel,
    private val resourceType: ResourceType
) : () -> PagingSource<Int, RawResourceDtotanggulkretek> {

    /**
     * Queries the DAO each time it is invoked, so the result follows the current APK id.
     */
    override fun invoke() = viewModel.repository.resourceDao.getPagingSource(
        resourceType.name,
        viewModel.repository.appPreference.getApkId()
    )
}

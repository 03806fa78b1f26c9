/*
 * Puts a fixed list of search results into the search activity's paging adapter as static paging
 * data, wrapping each item in a ResourceModel.
 */
package com.telbenor.horrormodwednesday.view

import androidx.paging.PagingData
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.view.adapter.viewholder.ResourceState

/**
 * This must run in a coroutine, since submitData suspends.
 */
suspend fun loadSearchPaging(
    activity: SearchActivitytanggulkretek,
    data: List<RawResourceDtotanggulkretek>
) {
    activity.adapter.submitData(
        PagingData.from(data.map { ResourceState.ResourceModel(it, true) })
    )
}

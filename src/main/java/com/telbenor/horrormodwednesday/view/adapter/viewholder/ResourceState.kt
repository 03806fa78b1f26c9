package com.telbenor.horrormodwednesday.view.adapter.viewholder

import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek

/**
 * ResourceModel carries a resource and whether it came from search, defaulting to false; Loading
 * and Idle carry no data.
 */
sealed class ResourceState {
    data class ResourceModel(val resource: RawResourceDtotanggulkretek, val fromSearch: Boolean = false) :
        ResourceState()

    object Loading: ResourceState()
    object Idle: ResourceState()
}

package com.telbenor.horrormodwednesday.view.adapter.viewholder

import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek

/**
 * ResourceModel carries a resource and whether it came from search, defaulting to false; Empty
 * (the empty-list placeholder) and AdSlot (a native ad's place in the list) carry no data.
 */
sealed class ResourceState {
    data class ResourceModel(val resource: RawResourceDtotanggulkretek, val fromSearch: Boolean = false) :
        ResourceState()

    object Empty: ResourceState()
    object AdSlot: ResourceState()
}

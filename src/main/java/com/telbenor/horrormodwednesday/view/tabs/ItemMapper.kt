/*
 * Wraps a raw resource unchanged into the list state model the adapter displays.
 */
package com.telbenor.horrormodwednesday.view.tabs

import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.view.adapter.viewholder.ResourceState

internal fun RawResourceDtotanggulkretek.toModel() =
    ResourceState.ResourceModel(
        resource = this,
    )

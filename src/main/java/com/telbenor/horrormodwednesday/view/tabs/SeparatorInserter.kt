package com.telbenor.horrormodwednesday.view.tabs

import com.telbenor.horrormodwednesday.view.adapter.viewholder.ResourceState

// Inserts an idle placeholder at every fourth separator position.
internal class SeparatorInserter: suspend (ResourceState.ResourceModel?, ResourceState.ResourceModel?) -> ResourceState? {

    /**
     * Never reset, so the state persists for as long as this inserter instance lives.
     */
    private var count = 0

    override suspend fun invoke(
        before: ResourceState.ResourceModel?,
        after: ResourceState.ResourceModel?
    ): ResourceState? {
        // Counts every separator slot across the whole stream, so placement depends on call order
        // rather than item position. Slots 4, 8, 12 get AdSlot.
        count++

        return if (count % 4 == 0) {
            ResourceState.AdSlot
        } else {
            null
        }
    }
}

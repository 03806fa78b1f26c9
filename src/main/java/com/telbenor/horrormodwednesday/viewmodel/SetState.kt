/*
 * Publishes a detail event by replacing detailEvent's value with the event wrapped in a
 * OneShotEvent.
 */
package com.telbenor.horrormodwednesday.viewmodel

import com.telbenor.horrormodwednesday.util.OneShotEvent
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DetailEvent

fun ResourceViewModel.setState(state: DetailEvent) {
    detailEvent.value = OneShotEvent(
        state
    )
}

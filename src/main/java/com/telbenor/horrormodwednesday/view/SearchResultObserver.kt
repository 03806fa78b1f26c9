/*
 * Opens the detail screen when the view model reports a loaded resource, and ignores every other
 * event.
 */
package com.telbenor.horrormodwednesday.view

import androidx.lifecycle.Observer
import com.telbenor.horrormodwednesday.util.OneShotEvent
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DetailEvent

class SearchResultObserver(private val activity: SearchActivitytanggulkretek) : Observer<OneShotEvent<DetailEvent>?> {
    override fun onChanged(t: OneShotEvent<DetailEvent>?) {
        // Nothing happens for a null event, or for one where getContentIfNotHandled yields null.
        t?.getContentIfNotHandled()?.apply {
            when (this) {
                is DetailEvent.ResourceLoaded -> {
                    activity.apply { startActivity(DetailActivitytanggulkretek.createIntent(this, resource)) }
                }
                else -> {}
            }
        }
    }
}

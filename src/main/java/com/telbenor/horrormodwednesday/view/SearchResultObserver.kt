package com.telbenor.horrormodwednesday.view

import androidx.lifecycle.Observer
import com.telbenor.horrormodwednesday.util.OneShotEvent
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DetailEvent

class SearchResultObserver<T>(private val activity: SearchActivitytanggulkretek) : Observer<T> {
    override fun onChanged(t: T) {
        (t as OneShotEvent<DetailEvent>?)?.getContentIfNotHandled()?.apply {
            when (this) {
                is DetailEvent.ResourceLoaded -> {
                    // Only ResourceLoaded navigates; all other events are ignored here.
                    activity.apply { startActivity(DetailActivitytanggulkretek.createIntent(this, resource)) }
                }
                else -> {}
            }
        }
    }
}

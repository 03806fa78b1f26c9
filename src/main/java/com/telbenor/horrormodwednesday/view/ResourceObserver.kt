package com.telbenor.horrormodwednesday.view

import androidx.lifecycle.Observer
import com.telbenor.horrormodwednesday.model.Resource

class ResourceObserver<T>(
    private val activity: DetailActivitytanggulkretek
) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast throws ClassCastException if the observed LiveData emits anything other than a
        // Resource.
        t as Resource
        activity.binding.toolbar.title = t.name
        activity.adapterDelegate.value
            .apply { images = t.images }
    }
}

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
        // Through the action bar, so that the activity title AppCompat sets in onPostCreate does not replace it.
        activity.supportActionBar?.title = t.name
        activity.adapterDelegate.value
            .apply { images = t.images }
    }
}

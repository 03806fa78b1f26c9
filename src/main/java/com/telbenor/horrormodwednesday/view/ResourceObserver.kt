package com.telbenor.horrormodwednesday.view

import androidx.lifecycle.Observer
import com.telbenor.horrormodwednesday.model.Resource

class ResourceObserver(
    private val activity: DetailActivitytanggulkretek
) : Observer<Resource> {
    override fun onChanged(t: Resource) {
        // Through the action bar, so that the activity title AppCompat sets in onPostCreate does not replace it.
        activity.supportActionBar?.title = t.name
        activity.adapterDelegate.value
            .apply { images = t.images }
    }
}

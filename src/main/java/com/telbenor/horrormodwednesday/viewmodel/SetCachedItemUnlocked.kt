/*
 * Marks the resource currently held by the view model as favorite in the DAO, then emits
 * ResourceLoaded with that same object; does nothing when no resource is set.
 */
package com.telbenor.horrormodwednesday.viewmodel

import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DetailEvent

suspend fun ResourceViewModel.setCachedItemUnlocked() {
        resource.value?.let {
            repository.resourceDao.updateFavorite(it.id, true)
            setState(
                DetailEvent.ResourceLoaded(
                    it
                )
            )
        }
}

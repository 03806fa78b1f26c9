/*
 * Sets the favorite flag for the given raw resource's id through the DAO, without emitting any
 * event.
 */
package com.telbenor.horrormodwednesday.viewmodel

import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek

suspend fun ResourceViewModel.setItemUnlocked(rawResource: RawResourceDtotanggulkretek) {
    repository.resourceDao.updateFavorite(rawResource.id, true)
}

/*
 * Runs a repository search for the query and copies each hit into a RawResourceDtotanggulkretek
 * carrying its downloaded and unlocked flags. The finished list is then published to
 * searchResults. The flags come from the properties stored for the hit's id, or are derived from
 * the hit itself when none are stored.
 */
package com.telbenor.horrormodwednesday.viewmodel

import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.util.toResourceProperty

suspend fun ResourceViewModel.submitSearchQuery(query: String) {
    searchQuery = query
    val result = repository.doSearch(
        searchQuery
    )
    val rawResults = result.map { resource ->
        val resProps = repository.resourceDao.getProperties(resource.id) ?: resource.toResourceProperty()
        RawResourceDtotanggulkretek(
            resource.images,
            resource.updatedAt,
            resource.userId,
            resource.rewarded,
            resource.name,
            resource.files,
            resource.createdAt,
            resource.id,
            resource.category,
            resource.version,
            resource.desc,
            resProps.downloaded,
            resProps.unlocked
        )
    }
    searchResults.value = rawResults
}

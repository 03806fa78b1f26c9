/*
 * Stores the resource in the view model and replaces resourceProperties with a DAO observation of
 * that resource's id.
 */
package com.telbenor.horrormodwednesday.viewmodel

import com.telbenor.horrormodwednesday.model.Resource

fun ResourceViewModel.setResourceItem(resource: Resource) {
    this.resource.value = resource
    resourceProperties = repository.resourceDao.observeProperties(resource.id)
}

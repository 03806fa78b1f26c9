package com.telbenor.horrormodwednesday.viewmodel

import com.telbenor.horrormodwednesday.model.Resource

fun ResourceViewModel.setResourceItem(resource: Resource) {
    // The resource is set before its properties are read, both keyed by the same id.
    resourceLiveData.value = resource
    resourceProperties = repository.resourceDao.getResourceProperties(resource.id)
}

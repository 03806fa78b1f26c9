/*
 * Tab fragment that shows resources of type Maps through the shared base tab.
 */
package com.telbenor.horrormodwednesday.view.tabs

import com.telbenor.horrormodwednesday.model.ResourceType

class MapsTab: BaseTabFragment() {

    override fun getResourceType(): ResourceType {
        return ResourceType.Maps
    }
}

/*
 * A tab fragment whose only specialization is reporting the AddOns resource type.
 */
package com.telbenor.horrormodwednesday.view.tabs

import com.telbenor.horrormodwednesday.model.ResourceType

class AddOnsTab : BaseTabFragment() {
    override fun getResourceType(): ResourceType {
        return ResourceType.AddOns
    }
}

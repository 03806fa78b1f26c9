/*
 * Serializable base for list entries, whose type is always Item.
 */
package com.telbenor.horrormodwednesday.view.adapter.viewholder

import java.io.Serializable

abstract class ListItem : Serializable {
    companion object {
        const val Item = 1
        const val Ad = 2
    }

    val type = Item
}

/*
 * Calls openResourceFile with a flag chosen by the resource's file extension: false for an
 * extension in modExtensions, and true for an archive extension or any other extension.
 */
package com.telbenor.horrormodwednesday.viewmodel

import android.content.Context
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.util.archiveExtensions
import com.telbenor.horrormodwednesday.util.getFileExtension
import com.telbenor.horrormodwednesday.util.modExtensions

fun ResourceViewModel.openResource(resource: Resource, context: Context) {
    // The branches are tested in order, so an extension listed in both modExtensions and
    // archiveExtensions takes the false path.
    when (resource.getFileExtension()) {
        in modExtensions -> {
            openResourceFile(context, resource, false)
        }
        in archiveExtensions -> {
            openResourceFile(context, resource, true)
        }
        else -> {
            openResourceFile(context, resource, true)
        }
    }
}

/*
 * Keeps the last fetched page number per resource type in a private "page_pref" preferences file,
 * through one shared editor whose commit() writes each change synchronously.
 */
package com.telbenor.horrormodwednesday.repository

import android.content.Context
import android.content.SharedPreferences

class ResourcePagePreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("page_pref",
            Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = prefs.edit()

    /** The last page fetched for a resource type, 0 before the first. */
    fun getPageNumber(resourceType: String): Int = prefs.getInt(resourceType, 0)

    fun setPageNumber(resourceType: String, page: Int) {
        editor.putInt(resourceType, page).commit()
    }

}

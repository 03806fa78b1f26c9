package com.telbenor.horrormodwednesday.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the "page_pref" store; DataRepository.refresh() wipes it through the shared editor.
 */
class ResourcePagePreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("page_pref",
            Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = prefs.edit()

}

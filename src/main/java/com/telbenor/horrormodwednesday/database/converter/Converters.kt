/*
 * Converts string lists to JSON array text with Gson, and back.
 */
package com.telbenor.horrormodwednesday.database.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    fun fromStringList(list: List<String>): String = Gson().toJson(list)

    fun toStringList(json: String): List<String> {
        val gson = Gson()
        // The anonymous TypeToken keeps the List<String> type that erasure would otherwise drop.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(json, listType)
    }
}

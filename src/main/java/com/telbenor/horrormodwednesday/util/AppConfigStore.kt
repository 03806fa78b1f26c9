package com.telbenor.horrormodwednesday.util

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.telbenor.horrormodwednesday.model.AdRuletanggulkretek
import com.telbenor.horrormodwednesday.model.TabConfigendercreper

class AppConfigStore constructor(
	context: Context
) {
	private val preferences: SharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
	private val editor: SharedPreferences.Editor = preferences.edit()

	fun getAdRule(): AdRuletanggulkretek? {
		// A missing key gives an empty string. A missing value or malformed JSON makes this return
		// null instead of throwing.
		val jsonString = preferences.getString("AD_RULE", "")!!
		val adRule = try { Gson().fromJson(jsonString, AdRuletanggulkretek::class.java) } catch (e: Exception) { null }
		return adRule
	}

	fun getAppConfig(): TabConfigendercreper? {
		// Same handling as getAdRule: a missing or unparsable config gives null.
		val jsonString = preferences.getString("APP_CONFIG", "")!!
		val config = try { Gson().fromJson(jsonString, TabConfigendercreper::class.java) } catch (e: Exception) { null }
		return config
	}
}

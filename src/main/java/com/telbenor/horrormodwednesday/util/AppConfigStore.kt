package com.telbenor.horrormodwednesday.util

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.telbenor.horrormodwednesday.model.AdRuletanggulkretek
import com.telbenor.horrormodwednesday.model.TabConfigendercreper

class AppConfigStore constructor(
	context: Context
) {
	val prefs: SharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
	val editor: SharedPreferences.Editor = prefs.edit()

	/** The id of the apk record from the last app check (0 when it failed). */
	fun getApkId(): Int = prefs.getInt("APK_ID", 0)

	fun getAdRule(): AdRuletanggulkretek? {
		// A missing key gives an empty string. A missing value or malformed JSON makes this return
		// null instead of throwing.
		val jsonString = prefs.getString("AD_RULE", "")!!
		val adRule = try { Gson().fromJson(jsonString, AdRuletanggulkretek::class.java) } catch (e: Exception) { null }
		return adRule
	}

	/** The cached tab config, or null when none was fetched yet or it cannot be read. */
	val appConfig: TabConfigendercreper? get() {
		// Same handling as getAdRule: a missing or unparsable config gives null.
		val jsonString = prefs.getString("APP_CONFIG", "")!!
		val config = try { Gson().fromJson(jsonString, TabConfigendercreper::class.java) } catch (e: Exception) { null }
		return config
	}
}

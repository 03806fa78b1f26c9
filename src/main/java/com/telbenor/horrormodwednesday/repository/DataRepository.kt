/*
 * Wraps the remote API and local storage: each fetch calls ApiService and, on success, writes the
 * data to a Room DAO or to AppConfigStore preferences, logging errors and ignoring empty replies.
 * Boolean flags in preferences record whether the last fetch succeeded. refresh() sets these flags
 * false and refetches. The getters refetch only while a flag is still false, or while the config
 * is missing. Reads come back from local storage, so callers get previously stored data when the
 * network fails.
 */
package com.telbenor.horrormodwednesday.repository

import android.util.Log
import com.google.gson.Gson
import com.telbenor.horrormodwednesday.api.ApiService
import com.telbenor.horrormodwednesday.api.response.ApiErrorResponse
import com.telbenor.horrormodwednesday.api.response.ApiSuccessResponse
import com.telbenor.horrormodwednesday.api.response.EmptyApiResponse
import com.telbenor.horrormodwednesday.database.AdDao
import com.telbenor.horrormodwednesday.database.ResourceDao
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.model.TabConfigendercreper
import com.telbenor.horrormodwednesday.util.AppConfigStore
import com.telbenor.horrormodwednesday.util.getClassTag
import com.telbenor.horrormodwednesday.util.toResourceProperty

class DataRepository(
        val resourceDao: ResourceDao,
        val api: ApiService,
        private val adDao: AdDao,
        val appPreference: AppConfigStore,
        val resourcePagePref: ResourcePagePreferences
) {

    suspend fun getTabConfig(): TabConfigendercreper? {
        // A missing flag counts as refreshed because the default is true, so only an explicit
        // false from refresh() or an absent config triggers a fetch.
        val refresh =
                !appPreference.prefs.getBoolean(
                        "TAB_CONFIG_REFRESHED", true
                )
        if (refresh || appPreference.appConfig == null) {
            fetchTabConfig()
        }

        // Read after the fetch, so a failed fetch returns whatever was stored before, or null.
        return appPreference.appConfig
    }

    private suspend fun fetchTabConfig() {
        val configResponse = api.fetchConfig()
        when (configResponse) {
            is ApiSuccessResponse -> {
                val fetchedConfig = configResponse.body.data
                appPreference.editor.putString("APP_CONFIG", Gson().toJson(fetchedConfig)).commit()
                // The flag is set true only after a successful store, so a failure leaves it false
                // and the next getTabConfig retries.
                appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", true).commit()
            }
            is ApiErrorResponse -> {
                Log.e(this@DataRepository.getClassTag(), "tab: ${configResponse.errorMessage}")
            }
            is EmptyApiResponse -> {
            }
        }
    }

    suspend fun getAds(): List<AdModeltanggulkretek> {
        // Fetches only when the flag is false, which after refresh() means the last ad fetch has
        // not yet succeeded.
        val refresh = appPreference.prefs.getBoolean("AD_REFRESHED", true)
        if (!refresh) fetchAdConfig()
        // Returned from the DAO even when the fetch fails, so callers still see previously stored
        // ads.
        return adDao.getAll()
    }

    private suspend fun fetchAdConfig() {
        val adsResponse = api.fetchAds()
        when (adsResponse) {

            is EmptyApiResponse -> {

            }
            is ApiErrorResponse -> {
                Log.e(this@DataRepository.getClassTag(), "adConfig: ${adsResponse.errorMessage}")
            }

            is ApiSuccessResponse -> {
                val ads = adsResponse.body.data
                adDao.insertAll(ads)
                appPreference.editor.putBoolean("AD_REFRESHED", true).commit()
            }
        }
    }

    private suspend fun fetchAdRule() {
        val fetchAdRuleResponse = api.fetchAdRules()
        when (fetchAdRuleResponse) {
            is EmptyApiResponse -> {
            }
            is ApiErrorResponse -> {
                Log.e(this@DataRepository.getClassTag(), "ad rule: ${fetchAdRuleResponse.errorMessage}")
            }
            is ApiSuccessResponse -> {
                val adRule = fetchAdRuleResponse.body.data
                // Rules are kept only as JSON in preferences, not in a DAO; the flag follows only
                // on a successful store.
                appPreference.editor.putString("AD_RULE", Gson().toJson(adRule)).commit()
                appPreference.editor.putBoolean("AD_RULE_REFRESHED", true).commit()
            }
        }
    }

    suspend fun doSearch(query: String): List<Resource> {
        // Always requests page 1.
        val apiResponse = api.searchResources(query, 1)
        return when (apiResponse) {
            is ApiSuccessResponse -> {
                val resources = apiResponse.body.data
                resources.let {
                    // Results are cached in both tables before returning: resources first, then
                    // one property row per resource built by toResourceProperty.
                    resourceDao.insertResources(it)
                    resourceDao.insertProperties(it.map { it.toResourceProperty() })
                    resources
                }
            }
            is EmptyApiResponse -> {
                // Empty and error replies both yield an empty list without touching the cache, so
                // callers cannot tell no results from a failed request.
                emptyList()
            }
            is ApiErrorResponse -> {
                emptyList()
            }
        }
    }



    suspend fun refresh() {
        // Clears every stored page number, so getPageNumber returns 0 for all types afterwards.
        resourcePagePref.editor.clear().commit()
        appPreference.editor.putBoolean("AD_RULE_REFRESHED", false).commit()
        appPreference.editor.putBoolean("AD_REFRESHED", false).commit()
        // Flags are cleared before fetching, and each fetch sets its flag back only on success, so
        // a failed one is retried by the next getter call.
        appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", false).commit()
        // The fetches run one after another; a failure in one is logged and does not stop the
        // next.
        fetchAdRule()
        fetchAdConfig()
        fetchTabConfig()
    }

    suspend fun appCheck(): Boolean {
        // Clears the stored id and name first, so a failed check leaves no values from an earlier
        // run.
        appPreference.editor.putInt("APK_ID", 0).putString("APK_NAME", "").commit()
        val appCheckResponse = api.fetchApk()
        var match=false
        when (appCheckResponse) {
            is ApiSuccessResponse -> {
                val apk = appCheckResponse.body.data
                appPreference.editor.putString("APK_NAME", apk.name).commit()
                appPreference.editor.putInt("APK_ID", apk.id).commit()
                // True only when the server's appId equals this app's package name; on a mismatch,
                // the name and id are still stored.
                match= apk.appId == "com.telbenor.horrormodwednesday"
            }
            is EmptyApiResponse -> {
                Log.e(this@DataRepository.getClassTag(), "appcheck: empty")
            }
            is ApiErrorResponse -> {
                Log.e(
                        this@DataRepository.getClassTag(),
                        "appcheck: ${appCheckResponse.errorMessage}"
                )
            }
        }
        // Empty and error replies return false.
        return match
    }
}

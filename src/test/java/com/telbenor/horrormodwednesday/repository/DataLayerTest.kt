/*
 * Robolectric tests of the DataRepository from the app's Koin modules against the local ApiServer
 * that ApiStandInTest starts. They cover paging a category into Room through
 * ResourceRemoteMediator and reading it back with the DAO's PagingSource, as well as search and
 * the refresh of rule, ads and config. They also check what survives when requests are rejected or
 * answered with 204. Tests that change app.baseUrl or app.secretKeyValue restore them in finally
 * blocks, so later tests reach the shared server again.
 */
package com.telbenor.horrormodwednesday.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import com.sun.net.httpserver.HttpServer
import com.telbenor.horrormodwednesday.ApiStandInTest
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The data layer as the app's Koin modules build it, against the API stand-in. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : ApiStandInTest() {
    // Resolved lazily, after a test may have pointed app.baseUrl elsewhere.
    private val repository by lazy { GlobalContext.get().get<DataRepository>() }
    /**
     * A successful refresh sets these preference flags; a failed one leaves them false.
     */
    private val flags = listOf("AD_RULE_REFRESHED", "AD_REFRESHED", "TAB_CONFIG_REFRESHED")

    /**
     * Each call makes a new mediator over the repository's shared DAO, API and page preferences,
     * so page numbers persist between mediators.
     */
    private fun mediator(type: String) =
        ResourceRemoteMediator(repository.resourceDao, repository.api, repository.resourcePagePref, type)

    /**
     * The state has no loaded pages, a null anchor, a page size of 10 and no placeholders.
     */
    private suspend fun ResourceRemoteMediator.load(loadType: LoadType) =
        load(loadType, PagingState<Int, RawResourceDtotanggulkretek>(emptyList(), null, PagingConfig(10), 0))

    /** The rows that the tab of a category shows (the stand-in's apk record has id 1). */
    private suspend fun rows(category: String) = (repository.resourceDao.getPagingSource(category, 1)
        .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page).data

    @Test
    fun mediatorPagesACategoryIntoRoomAndThePagingSourceReadsItBack() = runBlocking {
        // The app check stores apk id 1, the id that rows() passes to the paging source.
        assertTrue(repository.appCheck())
        val mediator = mediator("maps")
        // 5 maps, 3 a page: page 2 is the last one with rows, page 3 is empty and ends the list.
        val ends = listOf(LoadType.REFRESH, LoadType.APPEND, LoadType.APPEND)
            .map { (mediator.load(it) as MediatorResult.Success).endOfPaginationReached }
        // The mediator is keyed by "maps", while the rows carry the category "Maps".
        assertEquals(listOf(false, false, true), ends)
        // After the third load the stored page is 3, the empty page that ended the list.
        assertEquals(3, repository.resourcePagePref.getPageNumber("maps"))
        val rows = rows("Maps")
        assertEquals(5, rows.size)
        assertTrue(rows.all { it.category == "Maps" && !it.downloaded && !it.unlocked })
    }

    @Test
    fun searchFindsNamesInAnyCaseAndStoresTheRows() = runBlocking {
        // The lowercase query matches names that begin with "Haunted".
        val found = repository.doSearch("haunted")
        assertEquals(listOf("Haunted Mansion", "Haunted Furniture"), found.map { it.name })
        // Every search hit is also stored in Room under its own category.
        assertTrue(found.all { resource -> rows(resource.category).any { it.id == resource.id } })
    }

    @Test
    fun refreshFetchesRuleAdsAndConfigAndTheAppCheckStoresTheApk() = runBlocking {
        repository.refresh()
        assertTrue(flags.all { repository.appPreference.prefs.getBoolean(it, false) })
        assertEquals("Fan", repository.appPreference.getAdRule()?.interstitialBackup)
        assertEquals(true, repository.getTabConfig()?.isActiveTextures)
        assertEquals(7, repository.getAds().size)
        assertTrue(repository.appCheck())
        assertEquals(1, repository.appPreference.getApkId())
    }

    @Test
    fun anErrorResponseKeepsTheCacheAndEveryFlagDown() = runBlocking {
        // Fills the cache first, so the assertions below show that it survives the failed refresh.
        repository.refresh()
        System.setProperty("app.secretKeyValue", "wrong")
        try {
            repository.refresh()
            // The default is true, so each flag must be stored as false, not merely be absent.
            assertTrue(flags.none { repository.appPreference.prefs.getBoolean(it, true) })
            assertNotNull(repository.getTabConfig())
            assertEquals(7, repository.getAds().size)
            assertFalse(repository.appCheck())
            // A failed app check leaves the apk id at 0.
            assertEquals(0, repository.appPreference.getApkId())
            assertTrue(repository.doSearch("haunted").isEmpty())
            val error = mediator("maps").load(LoadType.REFRESH) as MediatorResult.Error
            assertTrue(error.throwable.message!!.contains("Unauthorized"))
        } finally {
            System.clearProperty("app.secretKeyValue")
        }
    }

    @Test
    fun emptyAndFailedFetchesLeaveTheCachedConfig() = runBlocking {
        // Port 0 lets the system choose a free port. Every path is answered with 204 and no body,
        // which is the -1 length.
        val noContent = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        noContent.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        noContent.start()
        System.setProperty("app.baseUrl", "http://localhost:${noContent.address.port}/")
        try {
            val prefs = repository.appPreference.editor
            // Seeds a config with isActiveMaps false and clears its refreshed flag. The later
            // asserts show that neither the empty answer nor the stopped server replaces it.
            prefs.putString("APP_CONFIG", """{"isActiveMaps": false}""").putBoolean("TAB_CONFIG_REFRESHED", false).commit()
            assertEquals(false, repository.getTabConfig()?.isActiveMaps)
            assertTrue(mediator("maps").load(LoadType.REFRESH) is MediatorResult.Error)
            noContent.stop(0)
            assertEquals(false, repository.getTabConfig()?.isActiveMaps)
            assertFalse(repository.appCheck())
            assertNull(repository.appPreference.getAdRule())
        } finally {
            noContent.stop(0)
            // Points back at the shared server for the following tests.
            System.setProperty("app.baseUrl", url)
        }
    }
}

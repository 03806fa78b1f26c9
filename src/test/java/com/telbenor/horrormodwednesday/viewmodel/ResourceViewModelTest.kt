/*
 * Drives ResourceViewModel through its detail actions and its unlock and download paths.
 * searched() runs a search so that the resource's rows are in Room, then rereads the resource by
 * id from the repository. awaitProperties keeps resourceProperties observed and idles the main
 * looper until its flags match, for up to 100 rounds about 20 ms apart.
 */
package com.telbenor.horrormodwednesday.viewmodel

import android.os.Looper
import com.telbenor.horrormodwednesday.ApiStandInTest
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.model.ResourceProperties
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DetailAction
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DetailEvent
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DownloadState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ResourceViewModel as the app's Koin modules build it, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ResourceViewModelTest : ApiStandInTest() {
    private val viewModel by lazy { GlobalContext.get().get<ResourceViewModel>() }

    /** A search result: its rows are in Room then. */
    private fun searched(name: String): Resource = runBlocking {
        viewModel.submitSearchQuery(name)
        // single() fails unless exactly one result matches.
        val found = viewModel.searchResults.value!!.single()
        viewModel.repository.doSearch(name).single { it.id == found.id }
    }

    /** Waits until the flags of the resource on show satisfy the condition. */
    private fun awaitProperties(condition: (ResourceProperties) -> Boolean) {
        // An empty observer keeps the LiveData active so its value is computed.
        viewModel.resourceProperties.observeForever { }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.resourceProperties.value?.let(condition) == true) return
            Thread.sleep(20)
        }
        throw AssertionError("flags still ${viewModel.resourceProperties.value}")
    }

    @Test
    fun selectingThenProceedingPublishesResourceLoadedOnce() {
        val resource = searched("Midnight")
        viewModel.clear()
        viewModel.handle(DetailAction.Proceed)
        // With nothing selected after clear(), Proceed publishes no event.
        assertNull(viewModel.detailEvent.value)
        viewModel.handle(DetailAction.Select(resource))
        viewModel.handle(DetailAction.Proceed)
        val event = viewModel.detailEvent.value!!
        assertEquals(DetailEvent.ResourceLoaded(resource), event.getContentIfNotHandled())
        // The event is one-shot: a second read gets null.
        assertNull(event.getContentIfNotHandled())
    }

    @Test
    fun unlockingTheCachedItemWritesTheFlagAndRepublishesIt() {
        val resource = searched("Midnight")
        viewModel.handle(DetailAction.Select(resource))
        // runBlocking lets the flag write finish before the event is read.
        runBlocking { viewModel.setCachedItemUnlocked() }
        assertEquals(DetailEvent.ResourceLoaded(resource), viewModel.detailEvent.value!!.getContentIfNotHandled())
        // Points resourceProperties at this resource; its flags must show it unlocked but not
        // downloaded.
        viewModel.setResourceItem(resource)
        awaitProperties { it.unlocked && !it.downloaded }
    }

    @Test
    fun downloadCompletedMarksTheResourceDownloaded() {
        val resource = searched("Pale Doll")
        viewModel.setResourceItem(resource)
        // Completed applies to the resource set just before it.
        viewModel.sendEvent(DownloadState.Completed)
        awaitProperties { it.downloaded }
    }

    @Test
    fun startFileDownloadRefusesParentSegmentsPlainOrEncoded() {
        // Two names climb to the parent folder: one plainly with .. and a slash, one with the same
        // characters percent-encoded. The third is a plain file name.
        val resource = searched("Pale Doll").copy(files = listOf("../x.mcpack", "%2E%2E%2Fx.mcpack", "x.mcpack"))
        val ids = mutableListOf<Long?>()
        // Each event must be DownloadStarted, or the cast throws; its id, possibly null, is
        // recorded.
        viewModel.detailEvent.observeForever { ids += (it.getContentIfNotHandled() as DetailEvent.DownloadStarted).downloadId }
        viewModel.startFileDownload(resource)
        assertEquals(3, ids.size)
        // One event per file, in order: both parent names get a null id and the plain name a real
        // one.
        assertTrue(ids.take(2).all { it == null })
        assertNotNull(ids[2])
    }
}

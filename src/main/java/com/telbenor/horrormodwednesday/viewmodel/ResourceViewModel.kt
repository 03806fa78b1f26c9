package com.telbenor.horrormodwednesday.viewmodel

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telbenor.horrormodwednesday.api.ImageUrlBuilder
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.model.ResourceProperties
import com.telbenor.horrormodwednesday.model.ResourceType
import com.telbenor.horrormodwednesday.repository.DataRepository
import com.telbenor.horrormodwednesday.util.AppConfigStore
import com.telbenor.horrormodwednesday.util.FileProviderAuthority
import com.telbenor.horrormodwednesday.util.OneShotEvent
import com.telbenor.horrormodwednesday.util.download.CacheLocation
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Shared by the tabs, the detail screen and the search screen: the resource on show, its flags,
 * the lists, and the one-shot events that move a screen to its next step.
 */
class ResourceViewModel(
    private val appConfigStore: AppConfigStore,
    val imageUrlBuilder: ImageUrlBuilder,
    val cacheLocation: CacheLocation,
    val repository: DataRepository,
    private val fileProviderAuthority: FileProviderAuthority
) : ViewModel() {

    /** The selected resource, or the one the detail screen shows. */
    val resource = MutableLiveData<Resource>()

    /** The flags of [resource] from Room; set by setResourceItem. */
    var resourceProperties: LiveData<ResourceProperties?> = MutableLiveData()

    val detailEvent = MutableLiveData<OneShotEvent<DetailEvent>>()

    /**
     * Pages of 10 with no placeholders, so lists show only loaded rows.
     */
    val pagingConfig = PagingConfig(pageSize = 10, enablePlaceholders = false)

    val adListLoader = AdListLoader()

    /** Each tab's paging flow, built by the tab's first collection and shared by the later ones. */
    val tabFlows = HashMap<ResourceType, Flow<PagingData<RawResourceDtotanggulkretek>>>()

    /**
     * The last submitted query, which reload repeats; empty until a search is made.
     */
    var searchQuery = ""

    val searchResults = MutableLiveData<List<RawResourceDtotanggulkretek>>()

    /** Whether a search reload is running (refresh is Loading meanwhile). */
    val searchLoadStates = MutableStateFlow(IDLE)

    sealed class DetailEvent {
        data class ResourceLoaded(val resource: Resource) : DetailEvent()

        /** downloadId is null when the request could not be made. */
        data class DownloadStarted(val downloadId: Long?) : DetailEvent()
    }

    sealed class DetailAction {
        /** Stores the resource for the next step. */
        data class Select(val resource: Resource) : DetailAction()

        /** Publishes ResourceLoaded for the stored resource (after an ad, or a dismissed one). */
        object Proceed : DetailAction()
    }

    sealed class DownloadState {
        object Completed : DownloadState()
    }

    /**
     * Inner, so load reaches the view model's repository.
     */
    inner class AdListLoader {
        suspend fun load() = repository.getAds()
    }

    fun handle(action: DetailAction) {
        when (action) {
            is DetailAction.Select -> resource.value = action.resource
            // Proceed with no stored resource does nothing, for example right after clear().
            DetailAction.Proceed -> resource.value?.let { setState(DetailEvent.ResourceLoaded(it)) }
        }
    }

    /** Forgets the stored resource before a new selection. */
    fun clear() {
        resource.value = null
    }

    fun sendEvent(state: DownloadState) {
        // Without a stored resource the completion is dropped and nothing is marked downloaded.
        val current = resource.value ?: return
        when (state) {
            DownloadState.Completed -> viewModelScope.launch {
                repository.resourceDao.updateDownloaded(current.id, true)
            }
        }
    }

    /** Runs the last search again, e.g. after an item of it was unlocked. */
    fun reload() {
        viewModelScope.launch {
            // Refresh stays Loading until the search finishes, fails or is cancelled; the finally
            // block resets it in every case.
            searchLoadStates.value = IDLE.copy(refresh = LoadState.Loading)
            try {
                submitSearchQuery(searchQuery)
            } finally {
                searchLoadStates.value = IDLE
            }
        }
    }

    /**
     * With showFolder false, opens the resource's first downloaded file (it lies in the cache
     * folder under the resource's name) with an ACTION_VIEW intent through the FileProvider; with
     * showFolder true, shows the downloads instead.
     */
    fun openResourceFile(context: Context, resource: Resource, showFolder: Boolean) {
        val intent = if (showFolder) {
            Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        } else {
            // Only the first file is opened; a resource with no files throws here, as does a cache
            // URI without a path. With cache path /c, name Map and file a.zip, the file is
            // /c/Map/a.zip.
            val file = File(File(cacheLocation.cacheUri.path!!, resource.name), resource.files[0])
            // The file must lie under a path the authority's FileProvider exposes, or
            // getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, fileProviderAuthority.authority, file)
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/octet-stream")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private companion object {
        /**
         * The idle state: nothing loading, and the end of pagination not reached in any direction.
         */
        val IDLE = LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))
    }
}

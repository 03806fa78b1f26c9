/*
 * Fills the local resource tables from the paged network listing for one resource type, acting as
 * a Paging remote mediator. Refresh asks for page 1, and append asks for the page after the one
 * last saved in ResourcePagePreferences. A successful page first updates that saved number, then
 * its resources and their derived properties are written through ResourceDao. Empty responses,
 * error responses and thrown exceptions all become MediatorResult.Error.
 */
package com.telbenor.horrormodwednesday.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult

import com.telbenor.horrormodwednesday.api.ApiService
import com.telbenor.horrormodwednesday.api.response.ApiErrorResponse
import com.telbenor.horrormodwednesday.api.response.ApiSuccessResponse
import com.telbenor.horrormodwednesday.api.response.EmptyApiResponse
import com.telbenor.horrormodwednesday.database.ResourceDao
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.util.toResourceProperty

@ExperimentalPagingApi
class ResourceRemoteMediator(
	private val localSource: ResourceDao,
	private val networkSource: ApiService,
	private val resourcePagePref: ResourcePagePreferences,
	private val resourceType: String
) : RemoteMediator<Int, RawResourceDtotanggulkretek>() {

	override suspend fun load(
		loadType: LoadType,
		state: PagingState<Int, RawResourceDtotanggulkretek>
	): MediatorResult {
		try {
			val page = when (loadType) {
				LoadType.REFRESH -> 1
				// Nothing is ever loaded before the first page, so prepend reports end of
				// pagination at once.
				LoadType.PREPEND -> return MediatorResult.Success(true)
				// The counter is kept per resourceType, so if page 3 was saved last, append
				// requests page 4.
				LoadType.APPEND -> resourcePagePref.getPageNumber(resourceType) + 1
			}

			return when (val response = networkSource.listResourcesByType(resourceType, page)) {
				is ApiSuccessResponse -> {
					val data = response.body.data
					// Saves the page number the server reports, not the one requested, so the next
					// append continues from data.currentPage + 1.
					resourcePagePref.setPageNumber(resourceType, data.currentPage)
					localSource.insertResources(data.data)
					localSource.insertProperties(data.data.map { it.toResourceProperty() })
					// An empty page ends pagination, while a non-empty one lets Paging ask for
					// another append.
					return MediatorResult.Success(data.data.isEmpty())
				}
				is EmptyApiResponse -> {
					return MediatorResult.Error(Throwable("empty response"))
				}
				is ApiErrorResponse -> {
					return MediatorResult.Error(Throwable(response.errorMessage))
				}
			}
		} catch (e: Exception) {
			// Any exception thrown inside the block, from the network, preferences or inserts, is
			// returned as an error result.
			return MediatorResult.Error(e)
		}
	}
}

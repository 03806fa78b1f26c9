/*
 * Declares the web API's GET endpoints as suspend functions. Each result is an ApiResponse
 * wrapping a DataResponse, whose data field holds the payload, and ApiResponseCallAdapterFactory
 * turns every call's outcome into one of the ApiResponse cases.
 */
package com.telbenor.horrormodwednesday.api

import com.telbenor.horrormodwednesday.api.response.ApiResponse
import com.telbenor.horrormodwednesday.api.response.DataResponse
import com.telbenor.horrormodwednesday.api.response.PagingResponseWrapper
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek
import com.telbenor.horrormodwednesday.model.AdRuletanggulkretek
import com.telbenor.horrormodwednesday.model.ApkModel
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.model.TabConfigendercreper
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The web API, relative to the base URL plus "api/". Every call answers ApiSuccessResponse,
 * EmptyApiResponse or ApiErrorResponse (ApiResponseCallAdapterFactory), never throws.
 */
interface ApiService {
    @GET("config")
    suspend fun fetchConfig(): ApiResponse<DataResponse<TabConfigendercreper>>

    @GET("ads")
    suspend fun fetchAds(): ApiResponse<DataResponse<List<AdModeltanggulkretek>>>

    @GET("ad-rules")
    suspend fun fetchAdRules(): ApiResponse<DataResponse<AdRuletanggulkretek>>

    @GET("apk")
    suspend fun fetchApk(): ApiResponse<DataResponse<ApkModel>>

    /**
     * q and page are sent as query parameters; a search page comes back as a plain list.
     */
    @GET("resources/search")
    suspend fun searchResources(
        @Query("q") query: String,
        @Query("page") page: Int
    ): ApiResponse<DataResponse<List<Resource>>>

    /**
     * A listing by type comes back as a PagingResponseWrapper, which also carries the current page
     * number.
     */
    @GET("resources")
    suspend fun listResourcesByType(
        @Query("type") type: String,
        @Query("page") page: Int
    ): ApiResponse<DataResponse<PagingResponseWrapper>>
}

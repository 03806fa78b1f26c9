/*
 * Exposes a function that turns a Retrofit instance into a generated ApiService implementation.
 */
package com.telbenor.horrormodwednesday.injection

import com.telbenor.horrormodwednesday.api.ApiService
import retrofit2.Retrofit

object ApiServiceFactory {
    val instance: (Retrofit) -> ApiService = { retrofit ->
        retrofit.create(ApiService::class.java)
    }
}

/*
 * Koin factory lambda that assembles the OkHttpClient from a logging interceptor and an auth
 * interceptor resolved in the scope.
 */
package com.telbenor.horrormodwednesday.injection

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientFactory {
    val instance: (Scope, ParametersHolder) -> OkHttpClient = { scope, _ ->
        val logging: HttpLoggingInterceptor = scope.get()
        val authInterceptor: Interceptor = scope.get()

        OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(authInterceptor)
            .build()
    }
}

/*
 * Adapts RetrofitFactory to Koin's definition signature by resolving the OkHttpClient and the
 * Application from the scope and ignoring parameters.
 */
package com.telbenor.horrormodwednesday.injection

import android.app.Application
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitProvider {
    val instance: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
        val client: OkHttpClient = scope.get()
        val application: Application = scope.get()
        RetrofitFactory.instance(client, application)
    }
}

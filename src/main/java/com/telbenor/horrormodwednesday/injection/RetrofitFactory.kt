/*
 * Builds the API's Retrofit instance from the application base URL plus api/, with Gson conversion
 * and ApiResponseCallAdapterFactory call adapters.
 */
package com.telbenor.horrormodwednesday.injection

import android.app.Application
import com.google.gson.Gson
import com.telbenor.horrormodwednesday.Apptanggulkretek
import com.telbenor.horrormodwednesday.api.response.ApiResponseCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    val instance: (OkHttpClient, Application) -> Retrofit = { client, app ->
        val baseUrl = (app as Apptanggulkretek).getBaseUrl()

        Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl + "api/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory())
            .build()
    }
}

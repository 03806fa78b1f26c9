/*
 * Puts a Bearer token header on each request passing through OkHttp, taking both the header name
 * and the token from the Apptanggulkretek application.
 */
package com.telbenor.horrormodwednesday.injection

import android.app.Application
import com.telbenor.horrormodwednesday.Apptanggulkretek
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val application: Application
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException if the injected Application is any other subclass.
        val app = application as Apptanggulkretek

        val authToken = app.getSecretKeyValue()


        val request = chain.request()

        // add appends rather than replaces, so an existing header of that name stays alongside the
        // new one.
        val headers = request.headers.newBuilder()
            .add(app.getSecretKeyName(), "Bearer $authToken")
            .build()

        val authenticatedRequest = request.newBuilder().headers(headers).build()
        return chain.proceed(authenticatedRequest)
    }
}

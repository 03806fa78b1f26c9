/*
 * Koin factory lambda producing an OkHttp logging interceptor set to BODY, which logs headers and
 * full bodies of requests and responses.
 */
package com.telbenor.horrormodwednesday.injection

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoggingInterceptorFactory {
    val instance: (Scope, ParametersHolder) -> HttpLoggingInterceptor = { _, _ ->
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging
    }
}

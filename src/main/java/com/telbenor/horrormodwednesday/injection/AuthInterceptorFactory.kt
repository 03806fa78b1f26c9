/*
 * Koin factory lambda that builds an AuthHeaderInterceptor around the Application resolved from
 * the scope, ignoring any call-site parameters.
 */
package com.telbenor.horrormodwednesday.injection

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthInterceptorFactory {
    val instance: (Scope, ParametersHolder) -> AuthHeaderInterceptor = { scope, _ ->
        val application: Application = scope.get()
        AuthHeaderInterceptor(application)
    }
}

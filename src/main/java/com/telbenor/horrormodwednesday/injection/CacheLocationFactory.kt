/*
 * Koin factory lambda that builds a CacheLocation from the Context resolved in the scope;
 * call-site parameters are ignored.
 */
package com.telbenor.horrormodwednesday.injection

import android.content.Context
import com.telbenor.horrormodwednesday.util.download.CacheLocation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheLocationFactory {
    val instance: (Scope, ParametersHolder) -> CacheLocation = { scope, _ ->
        val context: Context = scope.get()
        CacheLocation(context)
    }
}

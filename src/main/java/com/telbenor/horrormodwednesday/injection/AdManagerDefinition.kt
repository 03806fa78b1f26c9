/*
 * Koin definition that builds an AdManager, resolving each of its seven dependencies from the
 * scope by parameter type and ignoring the passed parameters.
 */
package com.telbenor.horrormodwednesday.injection

import com.telbenor.horrormodwednesday.ads.AdManager
import org.koin.core.scope.Scope

val AdManagerDefinition: (Scope, org.koin.core.parameter.ParametersHolder) -> AdManager = { scope, _ ->
    AdManager(
        app = scope.get(),
        context = scope.get(),
        appPreference = scope.get(),
        fanAds = scope.get(),
        unityAds = scope.get(),
        applovinMaxAds = scope.get(),
        ironSourceAds = scope.get(),
    )
}

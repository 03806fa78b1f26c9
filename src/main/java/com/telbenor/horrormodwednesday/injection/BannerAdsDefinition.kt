package com.telbenor.horrormodwednesday.injection

import com.telbenor.horrormodwednesday.ads.AdState2
import org.koin.core.scope.Scope

/**
 * Koin factory; its sole constructor argument is resolved from the scope.
 */
val BannerAdsDefinition: (Scope, org.koin.core.parameter.ParametersHolder) -> AdState2 = {scope, _ ->
    AdState2(scope.get())
}

/*
 * Koin definition that builds a FacebookInterstitialHolder from one dependency resolved from the
 * scope.
 */
package com.telbenor.horrormodwednesday.injection

import com.telbenor.horrormodwednesday.ads.FacebookInterstitialHolder
import org.koin.core.scope.Scope

val FacebookInterstitialHolderDefinition: (Scope, org.koin.core.parameter.ParametersHolder) -> FacebookInterstitialHolder = { scope, _ ->
    FacebookInterstitialHolder(scope.get())
}

/*
 * Koin definition that builds an AdModelHolder from one scope-resolved dependency and ignores
 * parameters.
 */
package com.telbenor.horrormodwednesday.injection

import com.telbenor.horrormodwednesday.ads.AdModelHolder
import org.koin.core.scope.Scope

val AdModelHolderDefinition: (Scope, org.koin.core.parameter.ParametersHolder) -> AdModelHolder = { scope, _ ->
    AdModelHolder(scope.get())
}

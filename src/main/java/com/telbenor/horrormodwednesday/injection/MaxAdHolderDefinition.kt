/*
 * Koin definition that builds a MaxAdHolder from one dependency resolved in the scope, ignoring
 * parameters.
 */
package com.telbenor.horrormodwednesday.injection

import com.telbenor.horrormodwednesday.ads.MaxAdHolder
import org.koin.core.scope.Scope

val MaxAdHolderDefinition: (Scope, org.koin.core.parameter.ParametersHolder) -> MaxAdHolder = {scope, _ ->
    MaxAdHolder(scope.get())
}

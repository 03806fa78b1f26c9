/*
 * Koin definition that builds an IronSourceAdProvider with one dependency taken from the scope,
 * ignoring parameters.
 */
package com.telbenor.horrormodwednesday.injection

import com.telbenor.horrormodwednesday.ads.IronSourceAdProvider
import org.koin.core.scope.Scope

val IronSourceAdProviderDefinition: (Scope, org.koin.core.parameter.ParametersHolder) ->  IronSourceAdProvider = {scope, _ ->
    IronSourceAdProvider(scope.get())
}

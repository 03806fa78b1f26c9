/*
 * Koin factory lambda that builds a DataViewModel from a DataRepository and an AppConfigStore
 * resolved in the scope.
 */
package com.telbenor.horrormodwednesday.injection

import com.telbenor.horrormodwednesday.repository.DataRepository
import com.telbenor.horrormodwednesday.util.AppConfigStore
import com.telbenor.horrormodwednesday.viewmodel.DataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataViewModelFactory {
    val instance: (Scope, ParametersHolder) -> DataViewModel = { scope, _ ->
        val repository: DataRepository = scope.get()
        val appConfigStore: AppConfigStore = scope.get()
        DataViewModel(repository, appConfigStore)
    }
}

/*
 * Koin factory lambda that resolves five dependencies from the scope and passes them positionally
 * to the ResourceViewModel constructor; call-site parameters are ignored.
 */
package com.telbenor.horrormodwednesday.injection

import com.telbenor.horrormodwednesday.api.ImageUrlBuilder
import com.telbenor.horrormodwednesday.repository.DataRepository
import com.telbenor.horrormodwednesday.util.AppConfigStore
import com.telbenor.horrormodwednesday.util.FileProviderAuthority
import com.telbenor.horrormodwednesday.util.download.CacheLocation
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourceViewModelFactory {
    val instance: (Scope, ParametersHolder) -> ResourceViewModel = { scope, _ ->
        val appConfigStore: AppConfigStore = scope.get()
        val imageUrlBuilder: ImageUrlBuilder = scope.get()
        val cacheLocation: CacheLocation = scope.get()
        val repository: DataRepository = scope.get()
        val fileProviderAuthority: FileProviderAuthority = scope.get()
        ResourceViewModel(appConfigStore, imageUrlBuilder, cacheLocation, repository, fileProviderAuthority)
    }
}

/*
 * Declares the Koin modules that build the app's object graph: the HTTP stack up to the API
 * service, the Room database and its DAOs, the repository, view models, ad holders and config
 * stores. Each definition runs only when first requested and pulls its inputs with get(), so the
 * order of definitions in a module does not matter. DataRepository draws on the network, data and
 * util modules, so all of them must be loaded into the same container.
 */
package com.telbenor.horrormodwednesday.injection

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {
    val networkModule = module {
        single<okhttp3.logging.HttpLoggingInterceptor>(definition = LoggingInterceptorFactory.instance)
        single<okhttp3.Interceptor>(definition = AuthInterceptorFactory.instance)
        single<okhttp3.OkHttpClient>(definition = OkHttpClientFactory.instance)
        single<retrofit2.Retrofit>(definition = RetrofitProvider.instance)
        // The service is built from the Retrofit single, so it is created once and shares that
        // instance's client.
        single<com.telbenor.horrormodwednesday.api.ApiService> { ApiServiceFactory.instance(get<retrofit2.Retrofit>()) }
       single<com.telbenor.horrormodwednesday.util.download.CacheLocation>(
            definition = com.telbenor.horrormodwednesday.injection.CacheLocationFactory.instance
        )
    }

    val dataModule = module {
        single<com.telbenor.horrormodwednesday.repository.ResourcePagePreferences> {
            com.telbenor.horrormodwednesday.repository.ResourcePagePreferences(get<android.content.Context>())
        }

        single<com.telbenor.horrormodwednesday.database.AppDatabase> {
            val context = get<android.content.Context>()
            // The file is named "mainDb"; with destructive fallback, a schema version change
            // without a matching migration drops and recreates the tables, erasing stored
            // resources and ads.
            androidx.room.Room.databaseBuilder(context, com.telbenor.horrormodwednesday.database.AppDatabase::class.java, "mainDb")
                .apply {
                    // fall back to destructive migration
                    fallbackToDestructiveMigration()
                }
                .build()
        }

        // Both DAOs come from the one database single, so they work on the same database instance.
        single<com.telbenor.horrormodwednesday.database.ResourceDao> { get<com.telbenor.horrormodwednesday.database.AppDatabase>().resourceDao() }
        single<com.telbenor.horrormodwednesday.database.AdDao> { get<com.telbenor.horrormodwednesday.database.AppDatabase>().adDao() }
        single<com.telbenor.horrormodwednesday.api.ImageUrlBuilder> { 
            // The cast throws ClassCastException if the registered Application is any other class;
            // the base URL is read only once, when this single is created.
            val application = get<android.app.Application>() as com.telbenor.horrormodwednesday.Apptanggulkretek
            com.telbenor.horrormodwednesday.api.ImageUrlBuilder(application.getBaseUrl())
        }
        // AppConfigStore is defined in utilModule, so resolving the repository fails unless that
        // module is loaded too.
        single<com.telbenor.horrormodwednesday.repository.DataRepository> {
            com.telbenor.horrormodwednesday.repository.DataRepository(
                resourceDao = get<com.telbenor.horrormodwednesday.database.ResourceDao>(),
                api = get<com.telbenor.horrormodwednesday.api.ApiService>(),
                adDao = get<com.telbenor.horrormodwednesday.database.AdDao>(),
                appPreference = get<com.telbenor.horrormodwednesday.util.AppConfigStore>(),
                resourcePagePref = get<com.telbenor.horrormodwednesday.repository.ResourcePagePreferences>()
            )
        }
    }

    val viewModelModule = module {
        // each factory definition is registered as a view model
        viewModel<com.telbenor.horrormodwednesday.viewmodel.DataViewModel>(definition = DataViewModelFactory.instance)
        viewModel<com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel>(definition = ResourceViewModelFactory.instance)
    }

    val adsModule = module {
        // Like the other singles, the ad holders live for the whole container and are shared by
        // every caller.
        single<com.telbenor.horrormodwednesday.ads.FacebookInterstitialHolder>(definition = com.telbenor.horrormodwednesday.injection.FacebookInterstitialHolderDefinition)
        single<com.telbenor.horrormodwednesday.ads.AdModelHolder>(definition = com.telbenor.horrormodwednesday.injection.AdModelHolderDefinition)
        single<com.telbenor.horrormodwednesday.ads.MaxAdHolder>(definition = com.telbenor.horrormodwednesday.injection.MaxAdHolderDefinition)
        single<com.telbenor.horrormodwednesday.ads.IronSourceAdProvider>(definition = com.telbenor.horrormodwednesday.injection.IronSourceAdProviderDefinition)
        single<com.telbenor.horrormodwednesday.ads.AdManager>(definition = com.telbenor.horrormodwednesday.injection.AdManagerDefinition)
    }

    val utilModule = module {
        // get<Context>() needs an Android context to have been registered when Koin was started.
        single<com.telbenor.horrormodwednesday.util.AppConfigStore> { com.telbenor.horrormodwednesday.util.AppConfigStore(get<android.content.Context>()) }
        single<com.telbenor.horrormodwednesday.util.FileProviderAuthority> { com.telbenor.horrormodwednesday.util.FileProviderAuthority(get<android.content.Context>()) }
    }
}

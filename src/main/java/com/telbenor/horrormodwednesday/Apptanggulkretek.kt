/*
 * Sets up the application process. It loads the native library, registers the app-open ad handler,
 * and starts the Google, Audience Network, Unity and AppLovin ad SDKs. It then starts Koin with
 * five modules, in the order written, once per process in onCreate. Each SDK reports completion to
 * its own listener object.
 */
package com.telbenor.horrormodwednesday

import android.app.Application
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.telbenor.horrormodwednesday.ads.AppOpenAds
import com.google.android.gms.ads.MobileAds
import com.telbenor.horrormodwednesday.injection.AppModules.adsModule
import com.telbenor.horrormodwednesday.injection.AppModules.dataModule
import com.telbenor.horrormodwednesday.injection.AppModules.networkModule
import com.telbenor.horrormodwednesday.injection.AppModules.utilModule
import com.telbenor.horrormodwednesday.injection.AppModules.viewModelModule
import com.unity3d.mediation.InitializationConfiguration
import com.unity3d.mediation.UnityMediation
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class Apptanggulkretek : Application() {
    companion object {
        init {
            // Runs when the class is first initialized, before any instance exists, so the
            // external functions below are bound before anything can call them.
            System.loadLibrary("native-lib")
        }
    }

    /**
     * Implemented in native-lib, as are the two functions below; Kotlin code supplies none of
     * their values.
     */
    external fun getSecretKeyValue(): String

    external fun getSecretKeyName(): String

    external fun getBaseUrl(): String

    /** The app-open ad: an activity lifecycle callback of the app; AdManager gives it its ad unit. */
    val appOpenAds by lazy { AppOpenAds(this) }

    override fun onCreate() {
        super.onCreate()
        // Registered before any activity starts, so the first activity start can begin an app-open
        // ad load.
        registerActivityLifecycleCallbacks(appOpenAds)
        MobileAds.initialize(this, InitStatusLogger)
        AudienceNetworkAds.initialize(this)
        // Requests live Audience Network ads rather than test ads.
        AdSettings.setTestMode(false)
        UnityMediation.initialize(
            InitializationConfiguration.builder().setGameId(getString(R.string.unity))
                .setInitializationListener(
                    UnityInitListener()
                ).build()
        )
        // The mediation provider is set before initializeSdk so that the SDK starts as MAX.
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.getInstance(this).initializeSdk(AppLovinInitListener)

        // Koin starts after the ad SDKs, so objects it injects are created while those SDKs are
        // already initializing.
        startKoin {
            androidContext(this@Apptanggulkretek)
            printLogger(Level.INFO)
            loadKoinModules(
                listOf(
                    utilModule, viewModelModule, dataModule, networkModule, adsModule
                )
            )
        }
    }
}

/*
 * Receives the AppLovin SDK's initialization callback and ignores the returned configuration.
 */
package com.telbenor.horrormodwednesday

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

object AppLovinInitListener : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {}
}

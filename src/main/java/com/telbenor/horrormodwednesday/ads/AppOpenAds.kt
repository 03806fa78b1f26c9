/*
 * Loads a Google app-open ad when an activity starts, using the application context and the ad
 * unit set in adUnitId. It loads only if no ad is showing, loaded or in flight. The loaded ad, its
 * load time and the pending callback are kept in fields, and availability expires one hour after
 * loadTime. The companion's isShowing flag is shared by every instance.
 */
package com.telbenor.horrormodwednesday.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.telbenor.horrormodwednesday.Apptanggulkretek

class AppOpenAds(private val app: Apptanggulkretek) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    var appOpenAd: AppOpenAd? = null
    /**
     * Non-null while a load request is pending; the lambda passed to AppOpenAdLoadCallback is the
     * only shown code that sets it back to null.
     */
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Epoch milliseconds of the last load; at 0 the age is enormous, so isAdAvailable stays false.
     */
    var loadTime: Long = 0

    var adUnitId: String? = ""

    /** An ad is available when one is loaded and it was loaded less than an hour ago. */
    val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(1)

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Int): Boolean {
        // Example: an ad loaded 30 minutes ago gives 1,800,000 ms, which is less than 3,600,000 ×
        // 1, so the method returns true.
        val dateDifference = System.currentTimeMillis() - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /** Loads (and on load shows) an app-open ad when an activity starts and none is loaded. */
    override fun onActivityStarted(activity: Activity) {
        // Prevents duplicate loads. Once appOpenAd is set, later activity starts load nothing
        // until something clears it.
        if (isShowing || appOpenAd != null || loadCallback != null) return
        loadCallback = AppOpenAdLoadCallback(this, { loadCallback = null }, activity)
        AppOpenAd.load(app, adUnitId, AdRequest.Builder().build(), loadCallback!!)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Shared across all instances, so any code can block new loads while an ad is on screen.
         */
        var isShowing = false
    }
}

package com.telbenor.horrormodwednesday.ads

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek
import com.telbenor.horrormodwednesday.model.AdRuletanggulkretek
import com.telbenor.horrormodwednesday.model.AdType
import com.telbenor.horrormodwednesday.util.AppConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.facebook.ads.AdView as FanAdView

// The manifest's Application starts every SDK and Koin; these tests build the AdManager directly.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    private lateinit var activity: FragmentActivity
    private lateinit var store: AppConfigStore
    private lateinit var manager: AdManager

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        store = AppConfigStore(app)
        manager = AdManager(app, app, store, FacebookInterstitialHolder(app), AdModelHolder(app),
            AdState2(app), IronSourceAdProvider(app))
    }

    private fun row(type: AdType, unit: String = "unit-${type.name}") =
        AdModeltanggulkretek(name = type.name, banner = unit, nativeAd = unit, interstitial = unit, rewarded = unit)

    /** AdMob's units are blank unless [adMobUnit] is given, so the rule's backup runs. */
    private fun useAds(backup: String, adMobUnit: String = "") {
        manager.distributeAds(AdType.values().map { if (it == AdType.AdMob) row(it, adMobUnit) else row(it) })
        val rule = AdRuletanggulkretek(interstitialBackup = backup, bannerBackup = backup, nativeBackup = backup, rewardBackup = backup)
        store.editor.putString("AD_RULE", Gson().toJson(rule)).commit()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun distributeAdsRoutesRowsByNetworkName() {
        manager.distributeAds(listOf(row(AdType.IronSource), row(AdType.AdMob), row(AdType.Fan),
            row(AdType.ApplovinMax), row(AdType.Unity), row(AdType.MoPub, "other")))

        assertEquals("unit-AdMob", manager.adModel?.interstitial)
        assertEquals("unit-Fan", manager.fanAds.adModel?.interstitial)
        assertEquals("unit-Unity", manager.unityAds.adModel?.interstitial)
        assertEquals("unit-ApplovinMax", manager.applovinMaxAds.adModel.interstitial)
        assertEquals("unit-IronSource", manager.ironSourceAds.adModel.interstitial)
    }

    @Test
    fun bannerFailureOnAdMobFillsTheContainerWithTheBackup() {
        val container = FrameLayout(activity)
        for ((backup, type) in listOf(AdType.Fan.name to FanAdView::class.java, AdType.ApplovinMax.name to MaxAdView::class.java)) {
            useAds(backup)
            manager.showBanner(activity, container)
            idle()
            assertEquals(1, container.childCount)
            assertTrue(backup, type.isInstance(container.getChildAt(0)))
        }

        useAds(AdType.Fan.name, adMobUnit = "admob-unit")
        manager.showBanner(activity, container)
        idle()
        assertTrue(container.getChildAt(0) is AdView)
    }
}

/*
 * Robolectric tests of the AdManager that the app's own Koin graph builds, taken from
 * GlobalContext after the test Application has started it. distributeAds hands each network the
 * ad-unit row whose name matches it. useAds also writes an AD_RULE JSON that names a backup
 * network into the same AppConfigStore the manager holds. The tests then call the show methods,
 * idle the main looper, and check the callbacks collected, the log lines, or the view placed into
 * a banner container.
 */
package com.telbenor.horrormodwednesday.ads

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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.telbenor.horrormodwednesday.Apptanggulkretek
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import com.facebook.ads.AdView as FanAdView

/** The AdManager as the app's Koin builds it, over the stand-in ad SDKs. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private lateinit var activity: FragmentActivity
    private lateinit var store: AppConfigStore
    private lateinit var manager: AdManager

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so ads can be shown on it.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        manager = GlobalContext.get().get()
        // The manager's own store, so the rule that useAds commits lands in the preferences the
        // manager holds.
        store = manager.appPreference
    }

    // Each test's Application starts Koin again.
    @After
    fun stopApp() = stopKoin()

    /**
     * Puts the same unit in every slot. For example, row(AdType.Fan) has "unit-Fan" as its banner,
     * native, interstitial and rewarded unit, and its name "Fan" is what routes it.
     */
    private fun row(type: AdType, unit: String = "unit-${type.name}") =
        AdModeltanggulkretek(name = type.name, banner = unit, nativeAd = unit, interstitial = unit, rewarded = unit)

    /** AdMob's units are blank unless [adMobUnit] is given, so the rule's backup runs. */
    private fun useAds(backup: String, adMobUnit: String = "") {
        // Every AdType gets a row. AdMob's units default to the empty string.
        manager.distributeAds(AdType.values().map { if (it == AdType.AdMob) row(it, adMobUnit) else row(it) })
        val rule = AdRuletanggulkretek(interstitialBackup = backup, bannerBackup = backup, nativeBackup = backup, rewardBackup = backup)
        // commit() writes synchronously, so the rule is stored before the next show call, whereas
        // apply() would finish later.
        store.editor.putString("AD_RULE", Gson().toJson(rule)).commit()
    }

    /**
     * Runs what is queued on the main looper, so posted callbacks have been delivered before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun distributeAdsRoutesRowsByNetworkName() {
        // MoPub's row carries the unit "other", and nothing is asserted for it.
        manager.distributeAds(listOf(row(AdType.IronSource), row(AdType.AdMob), row(AdType.Fan),
            row(AdType.ApplovinMax), row(AdType.Unity), row(AdType.MoPub, "other")))

        // AdMob's row is kept on the manager itself; each other network keeps its row on its own
        // object.
        assertEquals("unit-AdMob", manager.adModel?.interstitial)
        assertEquals("unit-Fan", manager.fanAds.adModel?.interstitial)
        assertEquals("unit-Unity", manager.unityAds.adModel?.interstitial)
        assertEquals("unit-ApplovinMax", manager.applovinMaxAds.adModel.interstitial)
        assertEquals("unit-IronSource", manager.ironSourceAds.adModel.interstitial)
    }

    @Test
    fun theAppOpenAdShowsOnAnActivityStartOnceItsUnitIsKnown() {
        val appOpenAds = (activity.application as Apptanggulkretek).appOpenAds
        idle()
        // No app-open ad is loaded while no unit is known.
        assertNull(appOpenAds.appOpenAd)
        // Only the appOpen unit is set on the AdMob row.
        manager.distributeAds(listOf(AdModeltanggulkretek(name = AdType.AdMob.name, appOpen = "open-unit")))
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        idle()
        // Counts the "will show ad" entries logged under the AppOpenAd tag; exactly one start must
        // have shown an ad.
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAd").count { it.msg == "will show ad" })
        assertNull(appOpenAds.appOpenAd)
        // the dismissed ad was dropped, so the next start loads and shows another
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        idle()
        assertEquals(2, ShadowLog.getLogsForTag("AppOpenAd").count { it.msg == "will show ad" })
    }

    @Test
    fun interstitialOnEachNetworkEndsInDismissFalse() {
        // Pairs of a backup name and an AdMob unit. Only the AdMob case gives AdMob a unit. "none"
        // names no AdType, and every case still expects a single false.
        val cases = listOf("AdMob" to "admob-unit", AdType.Fan.name to "", AdType.ApplovinMax.name to "",
            AdType.IronSource.name to "", "none" to "")
        for ((backup, adMobUnit) in cases) {
            useAds(backup, adMobUnit)
            val results = mutableListOf<Boolean>()
            manager.showInterstitial(activity, activity.supportFragmentManager, false, true, false) { results += it }
            idle()
            // The backup name is the assertion message, so a failure shows which case broke.
            assertEquals(backup, listOf(false), results)
        }
    }

    @Test
    fun rewardedWithBlankUnitFallsBackToTheRuleBackup() {
        // AdMob's units are blank here, so the two-argument callback must report (true, false)
        // once through the backup.
        for (backup in listOf(AdType.ApplovinMax.name, AdType.IronSource.name)) {
            useAds(backup)
            val results = mutableListOf<Pair<Boolean, Boolean>>()
            manager.showRewarded(activity, activity.supportFragmentManager) { rewarded: Boolean, failed: Boolean ->
                results += rewarded to failed
            }
            idle()
            assertEquals(backup, listOf(true to false), results)
        }

        // The download form reports false once watched, and true when no network has an ad.
        val single = mutableListOf<Boolean>()
        // Both requests are issued before the one idle(), and the results are expected in call
        // order.
        useAds(AdType.IronSource.name, adMobUnit = "admob-unit")
        manager.showRewarded(activity, activity.supportFragmentManager) { it: Boolean -> single += it }
        useAds(AdType.MoPub.name)
        manager.showRewarded(activity, activity.supportFragmentManager) { it: Boolean -> single += it }
        idle()
        assertEquals(listOf(false, true), single)
    }

    @Test
    fun unityAdsLoadAndShowThroughTheIronSourceAdapter() {
        useAds(AdType.Unity.name)
        val results = mutableListOf<Any>()
        // The SDK loads on its own thread, after the Application's initialization of it.
        fun idleUntil(count: Int) {
            // Polls for up to 5 seconds of real time, sleeping 20 ms and idling between checks. If
            // the deadline passes, the assertion below fails with whatever arrived.
            val deadline = System.currentTimeMillis() + 5000
            while (results.size < count && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
        }
        manager.showInterstitial(activity, activity.supportFragmentManager, false, true, false) { results += it }
        idleUntil(1)
        manager.showRewarded(activity, activity.supportFragmentManager) { rewarded: Boolean, failed: Boolean ->
            results += rewarded to failed
        }
        idleUntil(2)
        assertEquals(listOf(false, true to false), results)
        val logs = ShadowLog.getLogsForTag("UnityMediation").map { it.msg }
        // containsAll ignores order and extra entries. The full log list is the failure message.
        assertTrue(logs.toString(), logs.containsAll(listOf("inter_load", "inter_show", "reward_loaded", "reward_rewrd",
            "Ad unit unit-Unity loads through IronSourceInterstitialAd, instance unit-Unity, with a bidding token",
            "Ad unit unit-Unity loads through IronSourceRewardedAd, instance unit-Unity, with a bidding token")))
    }

    @Test
    fun bannerFailureOnAdMobFillsTheContainerWithTheBackup() {
        // One container is reused across all cases. The count of 1 after each call shows that each
        // banner replaces the previous child.
        val container = FrameLayout(activity)
        for ((backup, type) in listOf(AdType.Fan.name to FanAdView::class.java, AdType.ApplovinMax.name to MaxAdView::class.java)) {
            useAds(backup)
            manager.showBanner(activity, container)
            idle()
            assertEquals(1, container.childCount)
            assertTrue(backup, type.isInstance(container.getChildAt(0)))
        }

        // Once AdMob has a unit, its own AdView fills the container instead of a backup.
        useAds(AdType.Fan.name, adMobUnit = "admob-unit")
        manager.showBanner(activity, container)
        idle()
        assertTrue(container.getChildAt(0) is AdView)
    }
}

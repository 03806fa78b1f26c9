package com.telbenor.horrormodwednesday.view

import android.os.Looper
import com.telbenor.horrormodwednesday.ads.AdManager
import com.telbenor.horrormodwednesday.repository.DataRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (network and Room answer on their own threads) until the condition holds. */
fun awaitUntil(what: String, condition: () -> Boolean) {
    // Up to 250 rounds; each idles 20 ms of looper time and sleeps 20 ms of real time, so about 5
    // s of wall time passes before the AssertionError.
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        // This real sleep lets the network and Room threads answer, because idleFor only moves the
        // looper's clock.
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Refreshes the config and hands the ad rows to the AdManager, as the launcher and its tabs do first. */
fun distributeAdsAsTheLauncherDoes() = runBlocking {
    val repository = GlobalContext.get().get<DataRepository>()
    repository.refresh()
    GlobalContext.get().get<AdManager>().distributeAds(repository.getAds())
}

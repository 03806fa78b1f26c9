package com.unity3d.mediation

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The manifest's Application starts the SDK; its UnityInitListener logs the completion, whether
 * this start initializes the SDK or finds it initialized by an earlier test's Application.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartMediationTest {
    // Each test's Application starts Koin again.
    @After
    fun stopApp() = stopKoin()

    @Test
    fun appStartInitializesMediationThroughToTheAppListener() {
        fun logged(msg: String) = ShadowLog.getLogs().any { it.tag == "UnityMediation" && it.msg == msg }
        // This is a 5 s wall-clock limit for the SDK start to log its completion.
        val deadline = System.currentTimeMillis() + 5000
        // The message must match the logged text exactly, spelling included.
        while (!logged("compleate") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(logged("compleate"))
    }
}

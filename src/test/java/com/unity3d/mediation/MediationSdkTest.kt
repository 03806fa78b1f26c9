/*
 * Exercises the mediation SDK's parts by hand. newInitializer wires a MediationInitializer from
 * fresh parts and a one-thread executor. initialize() waits for that executor, then idles the main
 * looper so that posted listener callbacks have run before the checks. The tests cover a repeated
 * start and a failing start, which adapters the token manager takes tokens from, the tokens the
 * initializer's provider gives before and after starting, and the device info collector.
 * FakeAdapter fixes an adapter's state and how it answers a token fetch.
 */
package com.unity3d.mediation

import android.app.Application
import android.os.Looper
import com.unity3d.mediation.deviceinfo.DeviceInfoCollector
import com.unity3d.mediation.deviceinfo.DeviceType
import com.unity3d.mediation.errors.SdkInitializationError
import com.unity3d.mediation.instantiationservice.InstantiationClient
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.tracking.InitTracker
import com.unity3d.mediation.tracking.TokenEventTracker
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// library parts: a plain Application, so the app's start does not run
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediationSdkTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Counts completions and records each failure's code, so a test can check how often each
     * callback fired.
     */
    private class Listener : IInitializationListener {
        var completed = 0
        var failures = mutableListOf<SdkInitializationError?>()
        override fun onInitializationComplete() { completed++ }
        override fun onInitializationFailed(errorCode: SdkInitializationError?, message: String?) { failures += errorCode }
    }

    /** Initializes on a one-thread executor, waits for it, then runs the posted callbacks. */
    private fun initialize(initializer: MediationInitializer, gameId: String, listener: Listener) {
        initializer.initialize(InitializationConfiguration.builder().setGameId(gameId).setInitializationListener(listener).build())
        (initializer.executor).apply { shutdown(); awaitTermination(5, TimeUnit.SECONDS) }
        // Callbacks posted to the main looper run only when Robolectric idles it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun newInitializer(): MediationInitializer {
        val config = ConfigService()
        // The same tracker goes to both the token manager and the initializer.
        val tracker = TokenEventTracker(config)
        return MediationInitializer(config, InstantiationClient(), HeaderBiddingTokenManager(tracker), InitTracker(config),
            tracker, AdapterFactory(context), HandlerHolder(), Executors.newSingleThreadExecutor(), context)
    }

    @Test
    fun initializationCompletesOnceAndASecondCallReportsAlreadyInitialized() {
        val initializer = newInitializer()
        val first = Listener()
        initialize(initializer, "game-1", first)
        assertEquals(InitializationState.INITIALIZED, initializer.state.get())
        assertEquals(1, first.completed)

        val second = Listener()
        initialize(initializer, "game-1", second)
        // The second call must not reach the first listener again, yet must still tell the new one
        // that it completed.
        assertEquals(1, first.completed)
        assertEquals(1, second.completed)
        assertTrue(ShadowLog.getLogs().any { it.msg == "Unity Mediation SDK has already initialized." })
    }

    @Test
    fun aFailedRequestReportsNetworkErrorAndResetsTheState() {
        val initializer = newInitializer()
        val listener = Listener()
        // A blank game id must make the request fail with NETWORK_ERROR, leave the state
        // UNINITIALIZED and report no completion.
        initialize(initializer, " ", listener)
        assertEquals(InitializationState.UNINITIALIZED, initializer.state.get())
        assertEquals(listOf(SdkInitializationError.NETWORK_ERROR), listener.failures)
        assertEquals(0, listener.completed)
    }

    private class FakeAdapter(
        private val state: InitializationState,
        private val answer: ((IHeaderBiddingTokenFetchListener) -> Unit)?
    ) : NetworkAdapter {
        override fun getAdNetworkName() = Enums.AdNetworkName.IRONSOURCE
        override fun getInitializationState() = state
        /**
         * The answer runs on the caller's thread; a null answer never calls back.
         */
        override fun fetchHeaderBiddingToken(listener: IHeaderBiddingTokenFetchListener, timeoutMillis: Long) {
            answer?.invoke(listener)
        }
        override fun getInitParameters() = mapOf("appKey" to "k")
    }

    @Test
    fun tokensComeOnlyFromInitializedAdaptersWithinTheTimeout() {
        val manager = HeaderBiddingTokenManager(TokenEventTracker(ConfigService()))
        // Five adapters: ready answers t1 at once, empty answers an empty token, late answers from
        // another thread after 400 ms, and starting and down are not initialized.
        manager.registerAdapter("ready", FakeAdapter(InitializationState.INITIALIZED) { it.onHeaderBiddingTokenReceived("t1") })
        manager.registerAdapter("empty", FakeAdapter(InitializationState.INITIALIZED) { it.onHeaderBiddingTokenReceived("") })
        manager.registerAdapter("late", FakeAdapter(InitializationState.INITIALIZED) { l ->
            Thread { Thread.sleep(400); l.onHeaderBiddingTokenReceived("late") }.start()
        })
        manager.registerAdapter("starting", FakeAdapter(InitializationState.INITIALIZING) { it.onHeaderBiddingTokenReceived("t2") })
        manager.registerAdapter("down", FakeAdapter(InitializationState.UNINITIALIZED) { it.onHeaderBiddingTokenReceived("t3") })

        val results = manager.fetchHeaderBiddingTokens("ad", "line")
        // Only t1 may come back: the empty token, the late one and those of adapters not yet
        // initialized are all left out.
        assertEquals(listOf("t1"), results.map { it.token })
        assertEquals(mapOf("appKey" to "k"), results[0].initParameters)
    }

    @Test
    fun aLoadsTokenFetchGetsIronSourcesTokenOnceItIsInitializedAndNoneBefore() {
        val initializer = newInitializer()
        // Before initialization the provider gives no tokens.
        assertEquals(0, initializer.tokenProvider.fetchHeaderBiddingTokens("unit", "").size)
        initialize(initializer, "game-1", Listener())
        val token = initializer.tokenProvider.fetchHeaderBiddingTokens("unit", "").single()
        assertTrue(token.token.isNotEmpty())
        // The game id passed at start comes back as the token's appKey.
        assertEquals("game-1", token.initParameters["appKey"])
    }

    @Test
    fun deviceInfoCollectorFillsItsFields() {
        val info = DeviceInfoCollector(context).buildDeviceInfo()
        assertEquals(android.os.Build.VERSION.SDK_INT, info.sdkVersionInt)
        assertTrue(info.model.isNotEmpty() && info.make.isNotEmpty())
        assertTrue(info.screenWidth > 0 && info.screenHeight > 0)
        assertTrue(info.language.isNotEmpty())
        // Robolectric's default device must be reported as a phone.
        assertEquals(DeviceType.PHONE, info.deviceType)
    }
}

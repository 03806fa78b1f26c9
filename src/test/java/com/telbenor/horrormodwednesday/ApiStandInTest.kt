package com.telbenor.horrormodwednesday

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import stubs.server.ApiServer

/**
 * A test of the app from its manifest against the API stand-in, which runs for the test class with
 * the native-lib stand-in's base URL pointing at it.
 */
abstract class ApiStandInTest {
    // Each test's Application starts Koin again.
    @After
    fun stopApp() = stopKoin()

    companion object {
        private lateinit var server: ApiServer

        val url get() = "http://localhost:${server.port()}/"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, which url then reads back.
            server = ApiServer.start(0)
            // Set before any test starts its app, so the app reads this base URL.
            System.setProperty("app.baseUrl", url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so a later class does not point at a stopped server.
            System.clearProperty("app.baseUrl")
        }
    }
}

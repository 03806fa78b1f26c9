/*
 * Tests how tracking events leave the SDK, against a local com.sun HttpServer on a free port.
 * HttpEventSender is called directly. InitTracker sends through the ConfigService's client and
 * retry manager. RetryManager is driven on its own with senders that fail at once.
 */
package com.unity3d.mediation.tracking

import android.app.Application
import com.sun.net.httpserver.HttpServer
import com.unity3d.mediation.ConfigService
import com.unity3d.mediation.retrymanager.IRetryManager.CallbackFiringBehavior
import com.unity3d.mediation.retrymanager.RetryManager
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Response
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// library parts: a plain Application, so the app's start does not run
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingTest {
    @Test
    fun httpEventSenderPostsToALocalUrlAndReturnsNullForAnEmptyOne() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        var received: Pair<String, ByteArray>? = null
        server.createContext("/events") { exchange ->
            received = exchange.requestMethod to exchange.requestBody.readBytes()
            // A length of -1 sends the 204 with no body.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            val sender = HttpEventSender()
            val response = sender.sendBlocking(byteArrayOf(1, 2, 3), "http://localhost:${server.address.port}/events", 5000)
            assertEquals(204, response.code)
            assertEquals("POST", received!!.first)
            assertArrayEquals(byteArrayOf(1, 2, 3), received!!.second)
            // An empty URL gives null instead of a response.
            assertNull(sender.sendBlocking(byteArrayOf(1), "", 5000))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun anEventGoesOutThroughTheRetryManagerAndIsRetriedAfterAFailedAttempt() {
        val attempts = AtomicInteger()
        val answered = LinkedBlockingQueue<Int>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/events") { exchange ->
            val code = if (attempts.getAndIncrement() == 0) 503 else 200
            exchange.sendResponseHeaders(code, -1)
            // The queue lets the test thread wait for each answer in turn; poll gives null after 5
            // s without one.
            answered += code
            exchange.close()
        }
        server.start()
        try {
            val config = ConfigService()
            // Points the events at the local server, port included.
            config.s2sClient.hostname = "localhost:${server.address.port}"
            // Allows one retry after the first failure, so two requests in all.
            config.retryManager.maxRetries = 1
            InitTracker(config).trackInstallation("game", "installation")
            assertEquals(listOf(503, 200), listOf(answered.poll(5, TimeUnit.SECONDS), answered.poll(5, TimeUnit.SECONDS)))
            // the first retry waits its 1 s backoff
            assertTrue(ShadowLog.getLogs().any { it.msg.endsWith("attempt[1] tag[installation] error[503 - Service Unavailable] retryingIn[1000 millis]") })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun retryManagerGivesUpAfterMaxRetriesPlusOneAttempts() {
        val manager = RetryManager()
        manager.maxRetries = 0
        var attempts = 0
        val failures = mutableListOf<Exception>()
        val callback = object : EventSender.SendCallback {
            override fun onSuccess(response: Response) {}
            override fun onFailure(e: Exception) { failures += e }
        }
        // The sender fails synchronously, so with maxRetries 0 the single attempt and the final
        // failure are both done when execute returns.
        manager.execute({ attempts++; it.onFailure(IOException("down")) }, "init", callback, CallbackFiringBehavior.ON_COMPLETION)
        assertEquals(1, attempts)
        // ON_COMPLETION reports one failure at the end, counting maxRetries + 1 = 1 attempts.
        assertEquals(listOf("Request failed after 1 attempts: init"), failures.map { it.message })

        // in PER_ATTEMPT mode each attempt reports its own failure, so giving up adds none
        failures.clear()
        // Attempt 1 already exceeds maxRetries 0, so this call gives up at once.
        manager.scheduleRetry({}, "init", callback, CallbackFiringBehavior.PER_ATTEMPT, 1, "down")
        assertEquals(0, failures.size)

        // a retry runs on a thread of its own, which ends once the retry has run
        manager.maxRetries = 1
        val retryThreads = LinkedBlockingQueue<Thread>()
        // attempts is 1 here, so the first attempt sees 1 > 1 as false and runs on the test
        // thread; the retry sees 2 and records its thread.
        manager.execute({ if (attempts++ > 1) retryThreads += Thread.currentThread(); it.onFailure(IOException("down")) },
            "init", callback, CallbackFiringBehavior.ON_COMPLETION)
        // Waits up to 5 s for the retry; if none arrives, the !! fails.
        val retryThread = retryThreads.poll(5, TimeUnit.SECONDS)!!
        retryThread.join(5000)
        assertFalse(retryThread.isAlive)
    }
}

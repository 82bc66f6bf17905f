package app.interceptor

import app.api.model.DbRecord
import app.download.options.RequestOptions
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileDownloadTaskTest {

    private class RecordingChain(override val request: RequestOptions) : Interceptor2.Chain {
        val handedOn = LinkedBlockingQueue<RequestOptions>()
        override fun proceed(request: RequestOptions) {
            handedOn.add(request)
        }
    }

    /**
     * A cacheable request with a database record downloads the record's file. The digest's algorithm name and the
     * file's name are hidden, so no download verifies: each is retried until the limit, then the request is handed
     * on, marked done.
     */
    @Test
    fun cacheableRequestDownloadsThenHandsOnAfterRetries() {
        val hits = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/db") { exchange ->
            hits.incrementAndGet()
            val body = "rows".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://localhost:${server.address.port}/db"
            val chain = RecordingChain(RequestOptions("config", true, DbRecord(url, "0a1b", 1)))
            FileDownloadTask().intercept(chain)
            val out = chain.handedOn.poll(20, TimeUnit.SECONDS)
            assertNotNull(out)
            assertTrue(out!!.verbose)
            assertTrue(hits.get() >= 1)
            // a failed write retries once at a time: one download chain, handed on once
            assertNull(chain.handedOn.poll(2, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
        }
    }

    /** Requests that are not cacheable, or name no database record, are handed on at once. */
    @Test
    fun requestWithoutRecordIsHandedOnAtOnce() {
        for (request in listOf(RequestOptions("a", false, DbRecord("x", "y", 1)), RequestOptions("b", true, null))) {
            val chain = RecordingChain(request)
            FileDownloadTask().intercept(chain)
            assertEquals(1, chain.handedOn.size)
            assertTrue(chain.handedOn.peek()!!.verbose)
        }
    }
}

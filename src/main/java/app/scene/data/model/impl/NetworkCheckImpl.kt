/*
 * Finds hosts on the same /24 network as a given address that answer a reachability probe, and
 * reports each one to a caller-supplied consumer. checkWifi checks the address against a decoded
 * pattern and keeps the prefix up to the last dot. It then runs four scanWifiDevice jobs on the IO
 * dispatcher, each covering 64 host numbers. Every reachable host goes to the consumer under the
 * shared mutex, so the consumer is never called from two jobs at once.
 */
package app.scene.data.model.impl

import app.common.util.text.codec.ByteStringDecoder
import app.security.check.WifiDataSource
import app.model.KeyValuePair
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import support.text.TextDecoder
import lib.core.util.function.ValueConsumer

class NetworkCheckImpl : WifiDataSource {
    /**
     * Shared by all four scan jobs; it only serializes calls to the consumer.
     */
    private val mutex= Mutex()
    override suspend fun checkWifi(ipAddress: String, function:  ValueConsumer<KeyValuePair>): Boolean {
        val pattern = Pattern.compile(TextDecoder.decode(byteArrayOf(), 92))
        val matcher = pattern.matcher(ipAddress)
        if (!matcher.matches()) {
            return false
        }
        // Network prefix up to and including the last dot
        val checkIp=ipAddress.substring(0, ipAddress.lastIndexOf('.') + 1)


        // Scan the four quarters of the last octet in parallel
        return withContext(Dispatchers.IO) {
            val async1 = async {
                scanWifiDevice(checkIp, 0, 63, function)
            }
            val async2 = async {
                scanWifiDevice(checkIp, 64, 127, function)
            }
            val async3 = async {
                scanWifiDevice(checkIp, 128, 191, function)
            }
            val async4 = async {
                scanWifiDevice(checkIp, 192, 255, function)
            }
            // Each job returns true when its range is finished, so this is true once all four are
            // done.
            async1.await() && async2.await() && async3.await() && async4.await()
        }
    }

    suspend fun scanWifiDevice(checkIp: String, start: Int, end: Int, function: ValueConsumer<KeyValuePair>): Boolean {
        var index = start
        while (index <= end) {
            val ip: String = checkIp + index
            var reachbility = false
            // A failed lookup or probe leaves the host marked unreachable, and the scan continues.
            try {
                reachbility = InetAddress.getByName(ip).isReachable(250)
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (reachbility) {
                mutex.withLock {
                    function.accept(KeyValuePair(ByteStringDecoder.decode(byteArrayOf(), 239),ip))
                }
            }
            index++
        }
        return true
    }
}

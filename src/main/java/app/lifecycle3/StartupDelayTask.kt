/*
 * Runs deferred startup work three seconds after launch. It runs pendingAds on the caller's
 * dispatcher, then runs initProxy on the IO dispatcher and logs how long both took. Exceptions
 * from initProxy are logged and swallowed, but exceptions from pendingAds are not caught here.
 */
package app.lifecycle3

import app.common.base.lib.util.log.Logger
import app.security.strings.codec.impl.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import runtime.strings.TextDecoder

class StartupDelayTask(
    private val delegate: DefaultAppDelegate,
    private val runnable: AppListState,
) {
    suspend fun invokeSuspend() {
        delay(3000L)

        val TAG_INIT = StringDecoder.decode(byteArrayOf(), 55)
        // The start time is taken after the delay, so the logged cost excludes the 3000 ms wait.
        val startTime = System.currentTimeMillis()

        runnable.pendingAds.run()

        withContext(Dispatchers.IO) {
            ClearCacheTask(delegate).invokeSuspend()
        }

        val costTime = System.currentTimeMillis() - startTime
        Logger.tag(StringDecoder.decode(byteArrayOf(), 179))
            .log("[" + TAG_INIT + TextDecoder.decode(byteArrayOf(), 69) + costTime + StringDecoder.decode(byteArrayOf(), 38))
    }

    private class ClearCacheTask(
        private val delegate: DefaultAppDelegate,
    ) {
        suspend fun invokeSuspend() {
            try {
                delegate.initProxy()
            } catch (e: Exception) {
                Logger.logException(e, TextDecoder.decode(byteArrayOf(), 148))
            }
        }
    }
}

/*
 * Records tracking events according to the Source that SourceManager delivers.
 */
package dialog.listener

import app.cache.debug.EventDispatcher
import com.mc.cpyr.lib_common.utils.Source

/**
 * 埋点 根据来源上报
 *
 */
object SourceStatusLambda : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The cast throws for non-Source input. Ordinals 1 and 6 each record their own event, and
        // all other ordinals are ignored.
        when ((it as Source).ordinal) {
            1 -> {
                EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 225))
            }
            6 -> {
                EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 252))
            }
        }

    }
}

/*
 * Defines a callback that takes an ad status and sends one analytics event when that status has
 * ordinal 3. Every other status is ignored.
 */
package app.award.dialog

import app.analytics.event.core.EventReporter
import app.crypto.strings.codec.core.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.Pair
import oO0Oo0Oo.OooOO0o.o0oo0oo

val AdStatusCallback = { status: AdStatus ->
    // only the status with ordinal 3 is reported
    if (status.ordinal == 3) {
        // The event carries exactly one key-value parameter. Its name, key and value are all built
        // at call time by the decoding helpers.
        EventReporter.report(
            o0oo0oo.oOo0o0O0(byteArrayOf(), 95),
            mapOf(Pair(o0oo0oo.oOo0o0O0(byteArrayOf(), 194), StringDecoder.decode(byteArrayOf(), 174)))
        )
    }
}

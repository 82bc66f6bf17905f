/*
 * Observes a nullable Long and, on every change, including null, asks SdkPrepareHelper for a
 * non-forced initialization completion.
 */
package app.permission2

import androidx.lifecycle.Observer
import support.strings.ByteStringDecoder

internal class DurationObserver<T>(private val helper: SdkPrepareHelper) : Observer<Long?> {

    override fun onChanged(result: Long?) {
        helper.completeInit(ByteStringDecoder.decode(byteArrayOf(), 128))
    }
}

package app.router.support

import android.webkit.ValueCallback
import app.common.log.Logger
import app.common.strings.ByteStringDecoder

internal class EvaluateCallback<T>(val owner: WebPageViewModel) :
    ValueCallback<T> {

    override fun onReceiveValue(value: T) {
        // The script result is expected to be a string; only the owner's URL is logged.
        value as String?
        Logger.debug(ByteStringDecoder.decode(byteArrayOf(), 235) + owner.pendingUrl)
    }
}

/*
 * Observes Outcome values and asks SdkPrepareHelper for a non-forced initialization completion on
 * each non-null value; null values are ignored.
 */
package app.permission2

import androidx.lifecycle.Observer
import app.download.model.Outcome
import app.text.decoder.StringDecoder

/**
 * ResultObserver：收到结果后尝试完成初始化
 */

class ResultObserver<T>(private val helper: SdkPrepareHelper) : Observer<Outcome<*>?> {

    override fun onChanged(result: Outcome<*>?) {
        result?.let {
            helper.completeInit(StringDecoder.decode(byteArrayOf(), 161))
        }
    }
}

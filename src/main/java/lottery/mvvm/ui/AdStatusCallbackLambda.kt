/*
 * Forwards each AdStatus unchanged to the wrapped function.
 */
package lottery.mvvm.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusCallbackLambda(val callback: (AdStatus) -> Unit) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) = callback(status)
}

/*
 * One-argument function over AdStatus whose invoke ignores its argument and does nothing.
 */
package lottery.mvvm.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.jvm.internal.Lambda

class AdStatusLambda : Lambda<Unit>(1), Function1<AdStatus, Unit> {
    override fun invoke(p1: AdStatus) {
    }

}

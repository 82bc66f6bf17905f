package phrase.ui.count

import android.util.Log
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The idiom game's every-fourth-play ad: logs how it went. */
class PhraseDialogCallback(private val observer: PhraseDialogObserver<*>) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        Log.i(observer.javaClass.simpleName, status.name)
    }
}

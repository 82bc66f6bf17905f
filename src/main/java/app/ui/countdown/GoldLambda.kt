/*
 * Callback that casts its argument to MutableLiveData and observes it for owner with a
 * GoldObserver, which writes into this view.
 */
package app.ui.countdown

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import kotlin.jvm.internal.Lambda
import support.livedata.AnimationSource
import support.livedata.MutableLiveData

class GoldLambda(val owner: AnimationSource, val view: MySelfGoldView, goldViewX: Float) : (Any?) -> Unit, Lambda<Unit>(1) {
    override fun invoke(t: Any?) {
        val live = t as MutableLiveData<Any?>
        live.observe(owner, GoldObserver(this))
    }

}

/*
 * Keeps a flow ad configuration and acts on it: dispatchKey sends an event with parameters built
 * from state, and openByType shows the ad tag for step 1 to 4. state must be set before either
 * call, since both read it.
 */
package ads.flow.fragments

import app.ad.loader.AppInfoHelper
import app.cache.debug.EventDispatcher
import app.ui.base.fragment.BaseViewModel
import flow.popup.model.FlowAdConfig

class FlowPresenter: BaseViewModel() {
    lateinit var state: FlowAdConfig
    /**
     * Built once on first access, so later changes to state are not picked up.
     */
    val handlers = lazy {
        state.buildParams()
    }
    companion object {
        init {
            // XOR-chained string decoding; the result is not kept
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (253 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    fun dispatchKey(key: String) {
        EventDispatcher.dispatchEvent(key, handlers.value)
    }

    fun openByType(type: Int) {
        val tag = when (type) {
            1 -> state.stepAd1
            2 -> state.stepAd2
            3 -> state.stepAd3
            4 -> state.stepAd4
            else -> ""
        }
        // Skips unknown types and steps with null or empty tags.
        if (tag.isNullOrEmpty()) return
        AppInfoHelper.instance.showAdSimple(tag)
    }
}

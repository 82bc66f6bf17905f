/*
 * Serves as the news tab's view model and builds the news widget parameters, attaching the single
 * listener it owns to every params object it creates.
 */
package app.news.tab

import app.ui.base.fragment.BaseViewModel
import com.bytedance.sdk.dp.DPWidgetNewsParams
import lib.text.ByteStringDecoder

class NewsConfig : BaseViewModel() {

    companion object {
        // Decoded when the class loads; the result is not kept.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 166)
        }
    }

    /**
     * Created once per view model, so every call to buildParams shares this instance.
     */
    @JvmField
    val listener = NewsEventListener()

    fun buildParams(): DPWidgetNewsParams {
        return DPWidgetNewsParams.obtain()
            .allowDetailShowLock(true)
            .listener(listener)
    }

}

/*
 * Supplies a popup tab built from a dialog configuration and a sequence of named steps.
 * createConfig builds the dialog item from decoded text and a fixed placement id. createSteps
 * returns a list of actions, each a suspending block that returns true after a 700 ms pause; the
 * first also stops background apps through ProcessUtils.
 */
package app.news.popup

import app.library.model.AppListState as Category
import app.library.model.DialogItem
import app.model.NamedAction
import app.news.BaseTabProvider
import app.cpu.data.IconIds
import app.diagnostics.ProcessUtils
import app.util.text.codec.strings.StringDecoder
import crypto.strings.ByteStringDecoder
import kotlinx.coroutines.delay

class NewsPopupProvider3 : BaseTabProvider() {

    override fun iconRes(): Int = IconIds.news_tp_pop_wifi

    /**
     * apply sets placementId after construction, so every config this provider creates carries
     * placement 15.
     */
    override fun createConfig(): DialogItem = DialogItem(
            2,
            StringDecoder.decode(byteArrayOf(), 24),
            StringDecoder.decode(byteArrayOf(), 224),
            "",
            StringDecoder.decode(byteArrayOf(), 109),
            ByteStringDecoder.decode(byteArrayOf(), 249),
            ByteStringDecoder.decode(byteArrayOf(), 107),
            StringDecoder.decode(byteArrayOf(), 80),
            "",
            false,
            512
        ).apply { this.placementId = 15 }

    override fun createSteps(): Category = Category(
            StringDecoder.decode(byteArrayOf(), 111),
            "",
            mutableListOf(
                NamedAction(StringDecoder.decode(byteArrayOf(), 165)) {
                    // Because delay suspends, this block must run inside a coroutine; returning
                    // true marks the step as finished.
                    ProcessUtils.killBackgroundApps(); delay(700); true
                },
                NamedAction(StringDecoder.decode(byteArrayOf(), 24)) {
                    // This step and the next only wait 700 ms before returning true.
                    delay(700); true
                },
                NamedAction(StringDecoder.decode(byteArrayOf(), 41)) {
                    delay(700); true
                }
            )
        )
}

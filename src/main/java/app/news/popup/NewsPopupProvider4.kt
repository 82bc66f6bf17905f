/*
 * Builds a news tab popup: a dialog config with decoded texts and placement 7, an icon, and three
 * named steps in a list. The first step kills background apps and writes the killed count into the
 * current item's negative label. Every step then suspends for 700 ms and ends with true.
 */
package app.news.popup

import app.common.strings.decode.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import app.cpu.data.IconIds
import app.library.model.AppListState as Category
import app.library.model.DialogItem
import app.model.NamedAction
import app.news.BaseTabProvider
import app.diagnostics.ProcessUtils
import kotlinx.coroutines.delay
import security.strings.StringDecoder

class NewsPopupProvider4 : BaseTabProvider() {

    /**
     * Text fields are decoded at run time, and two slots are left as empty strings.
     */
    override fun createConfig() = DialogItem(
        1,
        ByteStringDecoder.decode(byteArrayOf(), 56),
        StringDecoder.decode(byteArrayOf(), 219),
        "",
        ByteStringDecoder.decode(byteArrayOf(), 229),
        ByteStringDecoder.decode(byteArrayOf(), 12),
        StringDecoder.decode(byteArrayOf(), 247),
        StringDecoder.decode(byteArrayOf(), 164),
        "",
    ).also { it.placementId = 7 }

    override fun createSteps(): Category {
        val list = ArrayList<NamedAction>()
        list.add(NamedAction(ByteStringDecoder.decode(byteArrayOf(), 141)) {
            // This count is the only value in the message that changes from run to run.
            val killedCount = ProcessUtils.killBackgroundApps()
            // Message text: decoded prefix, the killed count, then a decoded suffix
            currentItem().negativeLabel = StringBuilder()
                .also { TextBuildHelper.decodeAndInt(byteArrayOf(), 172, it, killedCount) }
                .append(ByteStringDecoder.decode(byteArrayOf(), 76))
                .toString()
            // delay is a suspend call, so this block must run inside a coroutine.
            delay(700)
            true
        })

        list.add(NamedAction(StringDecoder.decode(byteArrayOf(), 93)) {
            delay(700)
            true
        })

        list.add(NamedAction(StringDecoder.decode(byteArrayOf(), 216)) {
            delay(700)
            true
        })

        // Steps keep the order in which they were added.
        return Category(ByteStringDecoder.decode(byteArrayOf(), 75), "", list)
    }

    override fun iconRes(): Int = IconIds.news_tp_pop_yxsdbm
}

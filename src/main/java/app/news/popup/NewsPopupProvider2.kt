/*
 * Supplies an icon, a three-step action list and a dialog configuration to the BaseTabProvider it
 * extends. Each step is a suspending action that waits 700 ms and returns true. The first step
 * also calls ProcessUtils.killBackgroundApps and rewrites the negativeLabel of the item from
 * currentItem() using that count and a random number.
 */
package app.news.popup

import app.cpu.data.IconIds
import app.diagnostics.ProcessUtils
import app.library.model.AppListState as Category
import app.library.model.DialogItem
import app.model.NamedAction
import app.news.BaseTabProvider
import app.text.decoder.ByteStringDecoder
import app.text.helper.TextBuildHelper
import common.text.StringDecoder
import kotlin.random.Random
import kotlinx.coroutines.delay

class NewsPopupProvider2 : BaseTabProvider() {

    override fun iconRes(): Int = IconIds.news_tp_pop_yxsdbm

    override fun createSteps(): Category {
        return Category(
            StringDecoder.decode(byteArrayOf(), 148), "",
            arrayListOf(
                NamedAction(ByteStringDecoder.decode(byteArrayOf(), 87)) {
                    // The returned count is passed to TextBuildHelper.appendDecoded below, so this
                    // call must finish before the label is built.
                    val appCount = ProcessUtils.killBackgroundApps()
                    val config = currentItem()
                    val builder = StringBuilder()
                    // Writes the decoded prefix together with the app count into the builder
                    TextBuildHelper.appendDecoded(byteArrayOf(), 190, builder, appCount)
                    // The random part is drawn from 15 to 25 inclusive, so one run might place 19
                    // between the two decoded pieces.
                    config.negativeLabel = builder.append(StringDecoder.decode(byteArrayOf(), 185))
                        .append((15..25).random(Random))
                        .append(StringDecoder.decode(byteArrayOf(), 203)).toString()
                    delay(700)
                    true
                },
                NamedAction(ByteStringDecoder.decode(byteArrayOf(), 162)) {
                    delay(700)
                    true
                },
                NamedAction(StringDecoder.decode(byteArrayOf(), 236)) {
                    delay(700)
                    true
                }
            )
        )
    }

    /**
     * The item is built first, and placementId is then set to 2 in also.
     */
    override fun createConfig(): DialogItem {
        return DialogItem(
            1,
            ByteStringDecoder.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 28),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 86),
            ByteStringDecoder.decode(byteArrayOf(), 56),
            ByteStringDecoder.decode(byteArrayOf(), 7),
            StringDecoder.decode(byteArrayOf(), 74),
            "",
            false,
            512
        ).also { it.placementId = 2 }
    }

}

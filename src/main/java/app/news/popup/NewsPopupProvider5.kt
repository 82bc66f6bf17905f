/*
 * A tab provider that supplies an icon, a dialog configuration and a list of three named steps.
 * createConfig builds a DialogItem of kind 3 from decoded labels, and createSteps wraps three
 * NamedAction entries in a Category. Each action suspends for 700 ms and then reports true. The
 * second action also rewrites the negative and neutral labels of whatever currentItem() returns
 * when it runs.
 */
package app.news.popup

import app.cpu.data.IconIds
import app.library.model.AppListState as Category
import app.library.model.DialogItem
import app.model.NamedAction
import app.news.BaseTabProvider
import app.text.codec.bytes.decode.ByteStringDecoder
import common.text.StringDecoder
import kotlinx.coroutines.delay as customDelay

class NewsPopupProvider5 : BaseTabProvider() {

    override fun iconRes() = IconIds.news_tp_pop_power_in

    /**
     * placementId and footer are set inside also, after the constructor runs, so the returned item
     * already carries them.
     */
    override fun createConfig() = DialogItem(
        3,
        StringDecoder.decode(byteArrayOf(), 184),
        StringDecoder.decode(byteArrayOf(), 139), "",
        StringDecoder.decode(byteArrayOf(), 231), StringDecoder.decode(byteArrayOf(), 57),
        ByteStringDecoder.decode(byteArrayOf(), 68), ByteStringDecoder.decode(byteArrayOf(), 99), ""
    ).also { it.placementId = 13; it.footer = "" }

    override fun createSteps() = Category(
        StringDecoder.decode(byteArrayOf(), 150), "",
        ArrayList<NamedAction>().apply {
            add(
                NamedAction(
                    ByteStringDecoder.decode(byteArrayOf(), 81),
                    action = {
                        customDelay(700); true
                    })
            )

            // The labels change before the delay, so the dialog shows the new text while this step
            // waits.
            add(
                NamedAction(
                    ByteStringDecoder.decode(byteArrayOf(), 161),
                    action = {
                        val dialog = currentItem()

                        dialog.negativeLabel = StringDecoder.decode(byteArrayOf(), 20)
                        dialog.neutralLabel = StringDecoder.decode(byteArrayOf(), 164)

                        customDelay(700); true
                    })
            )

            add(
                NamedAction(
                    StringDecoder.decode(byteArrayOf(), 33),
                    action = {
                        customDelay(700); true
                    })
            )
        }
    )
}

package app.news.popup

import app.library.model.Category
import app.library.model.DialogItem
import app.library.model.NamedAction
import app.core.library.ui.dialog.news.BaseTabProvider
import app.cpu.data.IconIds
import app.diagnostics.ProcessUtils
import app.util.text.codec.strings.StringDecoder
import crypto.strings.ByteStringDecoder
import kotlinx.coroutines.delay

class NewsPopupProvider3 : BaseTabProvider() {

    override val popupType: Int get() = IconIds.news_tp_pop_wifi

    override val popupConfig: DialogItem
        get() = DialogItem(
            id = 2,
            title = StringDecoder.decode(byteArrayOf(), 24),
            iconSymbol = StringDecoder.decode(byteArrayOf(), 224),
            subtitle = "",
            preActionText = StringDecoder.decode(byteArrayOf(), 109),
            btnHeightRatio = ByteStringDecoder.decode(byteArrayOf(), 249),
            btnWidthRatio = ByteStringDecoder.decode(byteArrayOf(), 107),
            btnTextMarginEm = StringDecoder.decode(byteArrayOf(), 80),
            contentTitle = "",
            closeOnBackgroundTap = false,
            flags = 512
        ).apply { this.positionId = 15 }

    override val popupContent: Category
        get() = Category(
            mainTitle = StringDecoder.decode(byteArrayOf(), 111),
            topDescription = "",
            items = mutableListOf(
                NamedAction(StringDecoder.decode(byteArrayOf(), 165)) {
                    ProcessUtils.killBackgroundApps(); delay(700); true
                },
                NamedAction(StringDecoder.decode(byteArrayOf(), 24)) {
                    delay(700); true
                },
                NamedAction(StringDecoder.decode(byteArrayOf(), 41)) {
                    delay(700); true
                }
            )
        )
}

package app.ui.module.quavilor.page.guide

import app.support.text.codec.strings.StringDecoder
import app.ui.base.page.binding.BaseBinding

class GuideFirstPage : BaseBinding() {
    companion object {
        init {
            // Runs once when the class is loaded; the result is not kept
            StringDecoder.decode(byteArrayOf(), 203)
        }
    }
}

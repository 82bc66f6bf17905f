package app.home.tab

import androidx.fragment.app.Fragment

import app.core.base.common.route.Router
import app.core.base.ui.pager.RoutePageCreator
import app.core.base.ui.tab.model.BaseTab
import app.util.text.codec.strings.StringCodec

import net.appbase.client.main.R

import pager.core.api.item.PageCreator

import textcodec.runtime.TextDecoder

class FeedTab : BaseTab() {

    override fun register() {
        Router.register(TextDecoder.decode(byteArrayOf(), 217))
    }

    override fun getName(): String {
        return TextDecoder.decode(byteArrayOf(), 174)
    }

    override fun createPager(): PageCreator<Fragment> {
        return RoutePageCreator(
            StringCodec.decode(
                byteArrayOf(),
                178
            )
        )
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getType(): Int {
        return 102
    }

    override fun getDrawable(): Int {
        return R.drawable.ic_tab_feed
    }
}

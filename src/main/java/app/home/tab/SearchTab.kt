package app.home.tab

import androidx.fragment.app.Fragment

import app.core.base.common.route.Router
import app.core.base.ui.pager.RoutePageCreator
import app.core.base.ui.tab.model.BaseTab
import app.util.text.codec.strings.StringCodec

import net.appbase.client.main.R

import pager.core.api.item.PageCreator

import textcodec.runtime.TextDecoder

class SearchTab : BaseTab() {

    override fun register() {
        Router.register(StringCodec.decode(byteArrayOf(), 243))
    }

    override fun getName(): String {
        return StringCodec.decode(byteArrayOf(), 100)
    }

    override fun createPager(): PageCreator<Fragment> {
        return RoutePageCreator(
            TextDecoder.decode(
                byteArrayOf(),
                186
            )
        )
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getType(): Int {
        return 501
    }

    override fun getDrawable(): Int {
        return R.drawable.ic_tab_discover
    }
}

package app.home.tab

import androidx.fragment.app.Fragment

import app.core.base.common.route.Router
import app.core.base.ui.pager.RoutePageCreator
import app.core.base.ui.tab.model.BaseTab
import app.feature.config.tab.mode.store.TabModeStore
import app.util.text.codec.strings.StringCodec

import net.appbase.client.main.R

import pager.core.api.item.PageCreator

import textcodec.runtime.TextDecoder

class FilterTab : BaseTab() {

    override fun register() {
        Router.register(StringCodec.decode(byteArrayOf(), 66))
    }

    override fun getName(): String {
        return StringCodec.decode(byteArrayOf(), 15)
    }

    override fun isVisible(): Boolean {
        val type = TabModeStore.getInstance().modeOf(getType())
        val hide = listOf<Int>()
        return !hide.contains(type)
    }

    override fun createPager(): PageCreator<Fragment> {
        return RoutePageCreator(
            TextDecoder.decode(
                byteArrayOf(),
                56
            )
        )
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getType(): Int {
        return 100
    }

    override fun getDrawable(): Int {
        return R.drawable.ic_tab_filter
    }
}

package app.home.tab

import androidx.fragment.app.Fragment

import app.core.base.common.route.Router
import app.storage6.KvStore
import app.core.base.ui.pager.RoutePageCreator
import app.core.base.ui.tab.model.BaseTab
import app.util.text.codec.strings.StringCodec

import net.appbase.client.main.R

import pager.core.api.item.PageCreator

import textcodec.runtime.TextDecoder

class SettingsTab : BaseTab() {

    override fun register() {
        Router.register(StringCodec.decode(byteArrayOf(), 64))
    }

    override fun getName(): String {
        return TextDecoder.decode(byteArrayOf(), 132)
    }

    override fun createPager(): PageCreator<Fragment> {
        return RoutePageCreator(
            StringCodec.decode(
                byteArrayOf(),
                186
            )
        )
    }

    override fun createFragment(): Fragment? {
        KvStore.getInstance().store.encode(TextDecoder.decode(byteArrayOf(), 83), 2)
        return null
    }

    override fun getType(): Int {
        return 1000
    }

    override fun getDrawable(): Int {
        return R.drawable.ic_tab_settings
    }

    override fun isVisible(): Boolean {
        return false
    }
}

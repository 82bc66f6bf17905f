package app.home.tab

import androidx.fragment.app.Fragment

import app.core.base.common.AccountState
import app.core.base.common.flags.AppFlags
import app.core.base.data.service.ServiceRegistry
import app.core.base.ui.pager.RoutePageCreator
import app.core.base.ui.tab.lookup.TabComponents
import app.shared.lib.base.di.holder.ComponentHolder
import app.shared.lib.base.log.Logger
import app.util.text.codec.strings.StringCodec

import com.tz.gg.pipe.kl.KL

import net.appbase.client.main.R

import pager.core.api.item.PageCreator

import textcodec.runtime.TextDecoder

class MainTab : BaseHomeTab() {

    override fun isEnabled(): Boolean {
        if (AppFlags.isRestricted()) {
            Logger.tag(
                StringCodec.decode(
                    byteArrayOf(),
                    149
                )
            ).log(
                TextDecoder.decode(
                    byteArrayOf(),
                    249
                )
            )
        } else {
            val component = ComponentHolder.baseAppComponent
            if (AccountState.isBound(component.account())) {
                AccountState.reportBound(3)
                val builder = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 246))
                // undo the chained XOR encoding of the suffix
                val bs = ByteArray(1)
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 215).toByte()
                Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (AccountState.isUnverified()) {
                AccountState.reportUnverified(3)
                val builder = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 8))
                // undo the chained XOR encoding of the suffix
                val bs = ByteArray(1)
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 165).toByte()
                Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (AccountState.isExpired()) {
                AccountState.reportExpired(3)
                val builder = StringBuilder()
                    .append(StringCodec.decode(byteArrayOf(), 53))
                // undo the chained XOR encoding of the suffix
                val bs = ByteArray(1)
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 159).toByte()
                Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (TabComponents.find(StringCodec.decode(
                    byteArrayOf(),
                    184
                )) != null
            ) {
                return true
            }
        }
        return false
    }

    override fun createPager(): PageCreator<Fragment> {
        (ServiceRegistry.get(
            StringCodec.decode(
                byteArrayOf(),
                224
            )
        ) as KL?)?.active = true
        return RoutePageCreator(TextDecoder.decode(
            byteArrayOf(),
            109
        ))
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun getType(): Int {
        return 800
    }

    override fun getDrawable(): Int {
        return R.drawable.ic_tab_main
    }
}

/*
 * Supplies a popup tab's icon, fragment, dialog settings and a list of named suspend steps. The
 * fragment reports an integer through its callback, which is kept in type for createSteps to read
 * later. Each step built by buildItems pauses 700 ms and then returns true.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.cpu.data.IconIds
import app.diagnostics.ProcessUtils
import app.download.model.BiConsumer
import app.download.model.TriConsumer
import app.library.model.AppListState as Category
import app.library.model.DialogItem
import app.model.NamedAction
import app.scenes.ui.ScenesFragment
import kotlinx.coroutines.delay
import app.news.BaseTabProvider
import app.core.support.text.codec.StringDecoder
import text.decoder.ByteStringDecoder

class NewsPopTab : BaseTabProvider() {

    /**
     * Starts at 1 and is overwritten whenever the fragment reports a new value.
     */
    var type = 1

    override fun iconRes() = IconIds.news_tp__pop_danliangxj

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
        return ScenesFragment.newInstance(object : TriConsumer<Fragment, Boolean, Int> {

            override fun accept(fragment: Fragment, checked: Boolean, newType: Int) {
                // Stored before forwarding, so a later createSteps sees the latest value; the Int
                // itself is not passed on to callback.
                type = newType
                callback.accept(fragment, checked)
            }
        })
    }

    override fun createConfig(): DialogItem {
        return DialogItem(5,
                StringDecoder.decode(byteArrayOf(), 138),
                StringDecoder.decode(byteArrayOf(), 67), "",
                ByteStringDecoder.decode(byteArrayOf(), 31),
                ByteStringDecoder.decode(byteArrayOf(), 144),
                ByteStringDecoder.decode(byteArrayOf(), 111),
                StringDecoder.decode(byteArrayOf(), 180),
                ByteStringDecoder.decode(byteArrayOf(), 131)).apply {
            // Set after construction through apply, on top of the constructor arguments.
            placementId = 17
            footer = ""
        }
    }

    override fun createSteps(): Category {
        val list = mutableListOf<NamedAction>()

        // Both branches add the same buildItems result.
        if (type == 2) {
            list.addAll(buildItems())
        } else {
            list.addAll(buildItems())
        }

        return Category(ByteStringDecoder.decode(byteArrayOf(), 237), "", list)
    }


    fun buildItems(): List<NamedAction> {
        val list = ArrayList<NamedAction>()
        list.add(NamedAction(
                ByteStringDecoder.decode(byteArrayOf(), 101),
                suspend {
                    ProcessUtils.killBackgroundApps()
                    delay(700)
                    true
                }
        ))
        list.add(NamedAction(
                ByteStringDecoder.decode(byteArrayOf(), 130),
                suspend {
                    delay(700)
                    true
                }
        ))
        return list
    }

}

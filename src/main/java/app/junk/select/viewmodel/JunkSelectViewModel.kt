/*
 * Keeps the junk groups and derives from them the flat list to display and the size of what is
 * selected. rebuildList walks the groups in order and emits each group, followed by its children
 * only when the group is expanded. It also sums the sizes of enabled children whether the group is
 * expanded or not. Both results are pushed through the two observable holders.
 */
package app.junk.select.viewmodel

import app.download.model.MediaSource
import app.model.UpdateInfo
import app.ui.base.binding.CommonViewModel
import app.util.text.codec.impl.StringDecoder
import oO0Oo0Oo.o0Ooo000.OoooO_2

class JunkSelectViewModel : CommonViewModel() {
    val groups: List<UpdateInfo> by lazy { ArrayList<UpdateInfo>() }

    val items: OoooO_2<List<Any>> = OoooO_2()

    val totalSize: OoooO_2<Long> = OoooO_2()

    fun rebuildList() {
        val list = ArrayList<Any>()
        // For example, a collapsed group with an enabled child of size 100 and a disabled child of
        // size 50 yields the list [group] and a total of 100.
        var total = 0L
        for (item in groups) {
            list.add(item)
            val children = item.items
            if (children != null) {
                if (item.forced) {
                    list.addAll(children)
                }
                for (child in children) {
                    if (child.enabled) {
                        total += child.target.size
                    }
                }
            }
        }
        items.oOo00000(list)
        totalSize.oOo00000(total)
    }

    /**
     * Sums the lengths of the given sources without touching the view model's state; an empty list
     * returns 0.
     */
    fun sumSize(list: List<MediaSource>): Long {
        var sum = 0L
        for (source in list) {
            sum += source.length
        }
        return sum
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 68)
        }
    }
}

package app.cleanup.filter

import app.model3.MediaItem2
import java.util.Locale
import oO0Oo0Oo.o0Ooo000.oo000o0o
import oOOo0o.oo0Oo00.oOOoo0O0

class SearchFilterListener<T>(@JvmField val owner: AppUseFrequencyFragment) : oo000o0o<T> {
    override fun onChanged(keyword: T) {
        val keyword2 = keyword as String?
        val cpuItems = owner.viewModel.appItems.ooO0O0OO()
        val filteredItems = LinkedHashSet<MediaItem2>()

        if (cpuItems.isNullOrEmpty()) {
            owner.showItems(filteredItems)
        } else if (keyword2.isNullOrEmpty()) {
            owner.showItems(cpuItems)
        } else {
            // Keeps the items whose lowercased url matches the lowercased keyword
            for (item in cpuItems) {
                if (item.url!!.lowercase(Locale.CHINA).oOOoo0O0(keyword2.lowercase(Locale.CHINA))) {
                    filteredItems.add(item)
                }
            }
            owner.showItems(filteredItems)
        }
    }
}

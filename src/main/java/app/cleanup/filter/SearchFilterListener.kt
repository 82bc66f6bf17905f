/*
 * Filters the owner's selected items by a typed keyword and passes the result to
 * showFilteredItems.
 */
package app.cleanup.filter

import app.model3.MediaItem2
import java.util.Locale
import oO0Oo0Oo.o0Ooo000.oo000o0o

class SearchFilterListener<T>(@JvmField val owner: AppUseFrequencyFragment) : oo000o0o<T> {
    override fun onChanged(keyword: T) {
        val keyword2 = keyword as String?
        val cpuItems = owner.downloadState.selectedItems.value
        val filteredItems = LinkedHashSet<MediaItem2>()

        // A null or empty selection shows an empty set.
        if (cpuItems.isNullOrEmpty()) {
            owner.showFilteredItems(filteredItems)
        } else if (keyword2.isNullOrEmpty()) {
            owner.showFilteredItems(cpuItems)
        } else {
            // Keeps the items whose lowercased url matches the lowercased keyword
            for (item in cpuItems) {
                // A null url throws here. Both sides use the same fixed locale, so matching does
                // not depend on the device locale.
                if (item.url!!.lowercase(Locale.CHINA).contains(keyword2.lowercase(Locale.CHINA))) {
                    filteredItems.add(item)
                }
            }
            owner.showFilteredItems(filteredItems)
        }
    }
}

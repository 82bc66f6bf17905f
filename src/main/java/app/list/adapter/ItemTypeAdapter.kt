package app.list.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** A multi-type list adapter whose rows are handed over as a whole list. */
open class ItemTypeAdapter : MultiTypeAdapter() {
    fun submitList(list: List<Any>) {
        items = list
    }
}

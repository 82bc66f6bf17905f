/*
 * Keeps a shared, lazily created map from type number to item, filled by register and read by
 * getItem.
 */
package app.data.store.registry

import app.data.store.model.TypedItem

class ItemRegistry {
    private val itemsLazy: Lazy<MutableMap<Int, TypedItem>> = lazy { mutableMapOf() }
    val items: MutableMap<Int, TypedItem> by itemsLazy

    fun register(item: TypedItem) {
        // A later item with the same type replaces the earlier one.
        items[item.type] = item
    }

    fun getItem(key: Int) = items[key]

    companion object {
        private val instanceLazy: Lazy<ItemRegistry> = lazy { ItemRegistry() }
        val instance: ItemRegistry by instanceLazy
    }
}

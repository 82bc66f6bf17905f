package app.cpu.data

import app.base.core.lib.common.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

/** Puts a row the retry brought back at the position of the page it was asked for. */
class ItemInserter(private val loader: FeedLoader, private val position: Int) : Consumer<Any> {
    override fun accept(item: Any) {
        val items = ArrayList(loader.itemsSubject.value?.data ?: emptyList())
        items.add(position.coerceIn(0, items.size), item)
        loader.itemsSubject.value = Resource.Success(items)
    }
}

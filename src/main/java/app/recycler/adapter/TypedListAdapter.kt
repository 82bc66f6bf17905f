package app.recycler.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** A list adapter showing each item with the row binder registered for its class. */
class TypedListAdapter : MultiTypeAdapter() {
    fun <T : Any> addItemBinder(clazz: KClass<T>, binder: ItemViewDelegate<T, *>) {
        register(clazz.java, binder)
    }

    fun setData(data: List<Any>) {
        items = data
    }
}

package app.ui.base

import com.drakeet.multitype.ItemViewBinder

/** The list item binder the app's adapters extend: one item type of a drakeet MultiTypeAdapter. */
typealias BaseListAdapter<T, VH> = ItemViewBinder<T, VH>

package net.api.client.text

import app.item.model.ItemDetail

object TextUtils2 {
    /** The folder's path, or its other path when the first is empty; null when both are. */
    @JvmStatic
    fun pickNonEmpty(item: ItemDetail): String? =
        if (!item.path.isNullOrEmpty()) item.path else item.altPath?.takeIf { it.isNotEmpty() }
}

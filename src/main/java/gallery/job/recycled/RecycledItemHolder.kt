/*
 * Holds one RecycledItem, exposed through an item property typed as Any.
 */
package gallery.job.recycled

import app.data.entity.RecycledItem

class RecycledItemHolder(item: RecycledItem) {
    val item: Any = item
}

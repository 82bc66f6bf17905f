/*
 * Wraps one RecycledItem and exposes it only as an untyped Any.
 */
package gallery.job.recycled

import app.data.entity.RecycledItem

class DeleteTaskHolder(item: RecycledItem) {
    val item: Any = item
}

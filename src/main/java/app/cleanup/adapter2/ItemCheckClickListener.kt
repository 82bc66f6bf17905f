/*
 * On a tap, this flips a snapshot's enabled flag, then passes the new state, the item at the
 * holder's current position and that position to the adapter's select callback.
 */
package app.cleanup.adapter2

import android.view.View
import app.store.model.Snapshot

internal class ItemCheckClickListener(
    private val holder: MediaCategoryAdapter.MediaViewHolder, private val snapshot: Snapshot
) : View.OnClickListener {
    override fun onClick(view: View?) {
        snapshot.enabled = !snapshot.enabled
        holder.adapter.selectListener
            .invoke(snapshot.enabled, holder.adapter.adapterItems[holder.layoutPosition] as Snapshot, holder.layoutPosition)
    }
}

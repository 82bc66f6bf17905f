/*
 * Redraws the adapter row whose index is published; null maps to -1, and with 3 items only indices
 * 0 to 2 are refreshed.
 */
package ad.reward.internal.handlers.scenes.task

import androidx.lifecycle.Observer

class PositionObserver(
    val fragment: ScenesTaskFragment
) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        val index = t ?: -1
        val size = fragment.adapter.items.size
        if (index >= 0 && size > index) {
            fragment.adapter.notifyItemChanged(index)
        }
    }
}

/*
 * Feeds each new item list into the fragment's adapter and redraws all rows.
 */
package ad.reward.internal.handlers.scenes.task

import androidx.lifecycle.Observer
import app.page.databinding.ScenesTaskBinding
import app.text.helper.TextBuildHelper

class ListObserver(
    val fragment: ScenesTaskFragment
): Observer<List<Any>> {
    override fun onChanged(t: List<Any>) {
        val list = t!!
        val binding = (fragment.binding as ScenesTaskBinding)
        // The fragment's adapter is attached only when TextBuildHelper.adapterOf returns null for
        // this recycler view.
        if (TextBuildHelper.adapterOf(byteArrayOf(), 91, binding.recyclerView) == null) {
            binding.recyclerView.adapter = fragment.adapter
        }
        fragment.adapter.items = list
        fragment.adapter.notifyDataSetChanged()
    }
}

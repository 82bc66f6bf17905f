/*
 * Pushes each new list state from the view model into the news list adapter and ends the
 * pull-to-refresh.
 */
package app.cpu.data

import androidx.lifecycle.Observer
import app.base.core.lib.common.resource.Resource
import app.list.adapter.ItemTypeAdapter
import app.page.databinding.NewsFeedBinding

/** Shows the rows the view model holds and ends the pull-to-refresh. */
internal class ItemsObserver(
    private val fragment: NewsFeedFragment,
    private val adapter: ItemTypeAdapter
) : Observer<Resource<List<Any>>> {
    override fun onChanged(value: Resource<List<Any>>) {
        (fragment.binding as NewsFeedBinding).refreshLayout.isRefreshing = false
        // A state without data shows an empty list instead of leaving the previous rows in place.
        adapter.submitList(value.data ?: emptyList())
        adapter.notifyDataSetChanged()
    }
}

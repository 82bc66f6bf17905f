package app.cpu.data

import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemTypeAdapter
import app.page.databinding.NewsFeedBinding

/**
 * Calls the view model's refresh once the list can't scroll further down, and enables
 * swipe-to-refresh only while the list is at its top.
 * */
internal class ScrollRefreshListener(rView: RecyclerView, val fragment: NewsFeedFragment, config: ItemTypeAdapter) : RecyclerView.OnScrollListener() {


    override fun onScrolled(rview: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rview, dx, dy)
        if (!rview.canScrollVertically(1)) {
            fragment.viewModel.refresh(false)
        }
        val view = (fragment.binding as NewsFeedBinding).refreshLayout
        view.isEnabled = !rview.canScrollVertically(-1)
    }
}

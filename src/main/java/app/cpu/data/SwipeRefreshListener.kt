package app.cpu.data

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull on the news list reloads it from its first page. */
internal class SwipeRefreshListener(private val fragment: NewsFeedFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refresh(true)
    }
}

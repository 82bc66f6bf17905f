/*
 * Swipe-to-refresh handler that updates the RefreshRecyclerView's flags and then forwards the
 * refresh to its listener.
 */
package app.citypicker.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RefreshRecyclerView recyclerView;

    public RefreshListener(RefreshRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onRefresh() {
        // Both flags are set before the listener runs, so LoadMoreScrollListener stays blocked
        // during the refresh; refreshing becomes true even when no listener is set.
        recyclerView.loadMoreEnabled = true;
        recyclerView.refreshing = true;
        if (null != recyclerView.onRefreshLoadListener ) recyclerView.onRefreshLoadListener.onRefresh();
    }

}

/*
 * Starts a load-more request through the RefreshRecyclerView's listener each time scrolling comes
 * to rest and the view's state allows it.
 */
package app.citypicker.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final RefreshRecyclerView recyclerView;

    public LoadMoreScrollListener(RefreshRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The parameter recyclerView shadows the field, so the checks below use this.recyclerView
        // explicitly.
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Each null check comes before the value it guards, so a missing load-more view or
                // adapter gives false instead of a NullPointerException.
                final boolean hasMore = null != this.recyclerView.loadMoreView && null != this.recyclerView.getAdapter() && this.recyclerView.getAdapter().hasMore;
                // Loading is skipped while a load or refresh is in progress or load-more is off;
                // no scroll position is checked, so any stop can trigger it.
                if (null != this.recyclerView.onRefreshLoadListener && hasMore && !this.recyclerView.loadingMore && !this.recyclerView.refreshing && this.recyclerView
                        .loadMoreEnabled)
                    this.recyclerView.onRefreshLoadListener.onLoadMore();
                break;
            default:
                break;
        }
    }

}

/*
 * Builds its own SwipeRefreshLayout around a vertical RecyclerView, both filling the frame. A pull
 * goes to a RefreshListener and scrolling goes to a LoadMoreScrollListener, each given this view.
 * The public fields hold the listener and the loading flags. setRefreshing keeps the refreshing
 * flag and the spinner in step.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.citypicker.ui.listener.LoadMoreScrollListener;
import app.citypicker.ui.listener.RefreshListener;

/** A list under a pull-to-refresh layout that asks its listener for a refresh or, at the end of the list, for more. */
public class RefreshRecyclerView extends FrameLayout {

    public interface OnRefreshLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public View loadMoreView;
    public OnRefreshLoadListener onRefreshLoadListener;
    public boolean loadingMore;
    public boolean refreshing;
    public boolean loadMoreEnabled = true;
    private SimpleBaseAdapter adapter;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Keeps its own reference to the adapter, so getAdapter returns the SimpleBaseAdapter type
     * rather than RecyclerView's base adapter type.
     */
    public void setAdapter(SimpleBaseAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public SimpleBaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Call this rather than the inner layout's setRefreshing, so that the refreshing field matches
     * what is shown.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        swipeRefreshLayout.setRefreshing(refreshing);
    }
}

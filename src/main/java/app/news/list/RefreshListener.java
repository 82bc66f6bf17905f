package app.news.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.runtime.check.Preconditions;

import app.guard.core.text.codec.StringDecoder;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsSingleFragment fragment;

    public RefreshListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onRefresh() {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Factory factory = NewsSingleFragment.Companion;
        Preconditions.checkNotNull(newsSingleFragment, StringDecoder.decode(new byte[0], 18));
        newsSingleFragment.refreshNews();
    }
}

/*
 * Swipe-to-refresh listener for the single news fragment: each pull-down gesture null-checks the
 * stored fragment and calls refreshNews on it.
 */
package app.news.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import runtime.jvm.checks.Preconditions;

import app.guard.core.text.codec.StringDecoder;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsSingleFragment fragment;

    public RefreshListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onRefresh() {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion factory = NewsSingleFragment.Companion;
        Preconditions.checkParameterNotNull(newsSingleFragment, StringDecoder.decode(new byte[0], 18));
        // Shares this call with the click listener, so refresh behaviour lives in one place.
        newsSingleFragment.refreshNews();
    }
}

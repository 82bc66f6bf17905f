/*
 * Observes paged news results and appends each non-empty page to the list fragment's adapter. It
 * reads the page list from the outcome. A null or empty page puts the swipe-refresh layout into
 * its no-more state and stops. Otherwise the layout goes back to its normal load state, the view
 * model pads the page, and the adapter's items are rebuilt with a load-state footer before a full
 * redraw.
 */
package app.news.list;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lib.text.ByteStringDecoder;
import androidx.lifecycle.Observer;
import lib.recycler.adapter.BaseMultiTypeAdapter;

import runtime.jvm.checks.Preconditions;

import app.guard.core.text.codec.StringDecoder;
import app.databinding.NewsSingleBinding;
import app.download.model.Outcome;
import app.log.Logger;
import app.ui.fragment.host.LogTag;

public final class PageLoadObserver implements Observer {
    public final NewsSingleFragment fragment;

    public PageLoadObserver(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        Outcome outcome = (Outcome) obj;
        NewsSingleFragment.Companion factory = NewsSingleFragment.Companion;
        Preconditions.checkParameterNotNull(newsSingleFragment, StringDecoder.decode(new byte[0], 221));
        List list = (List) outcome.getValue();
        Logger.log(LogTag.INSTANCE, StringDecoder.decode(new byte[0], 177), ByteStringDecoder.decode(new byte[0], 240));
        boolean z = true;
        // A null list and an empty list both count as an empty page, so either leaves z false.
        if (list == null || list.isEmpty()) {
            z = false;
        }
        // An empty page means there is nothing more to load
        if (!z) {
            ((NewsSingleBinding) newsSingleFragment.getBinding()).swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((NewsSingleBinding) newsSingleFragment.getBinding()).swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        BaseMultiTypeAdapter adapter = newsSingleFragment.getAdapter();
        // The adapter receives what appendPlaceholders returns for this page with a false flag,
        // not the raw page.
        List<Object> appendPlaceholders = ((NewsSingleViewModel) newsSingleFragment.getViewModel()).appendPlaceholders(false, list);
        // Throws NullPointerException when the fragment has no adapter yet.
        Objects.requireNonNull(adapter);
        Preconditions.checkParameterNotNull(appendPlaceholders, "list");
        // Appended in place after the existing items, so earlier pages stay ahead of this one.
        adapter.items.addAll(appendPlaceholders);
        // The load state is appended as the footer item
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(adapter.items);
        arrayList.add(XSwipeRefreshLayout.LoadState.NORMAL);
        adapter.setItems(arrayList);
        // A full data-set change is signalled, not a range insert.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Handles each list load result for the news list screen by updating its list and empty view.
 * Every call first stops the pull-to-refresh spinner. A successful non-empty result swaps the
 * first type 1 item to the front, closes the trackers of the items already shown, refills the
 * adapter from the view model's list and submits that list with a trailing NORMAL load state. A
 * failure, or a success with no items, shows the empty view only while the adapter holds nothing.
 * The call ends by muting the player on success and unmuting it on failure.
 */
package app.news.list;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.databinding.NewsSingleBinding;
import app.action.ActionItem;
import app.ui.base.binding2.BaseDataBindingFragment;
import app.ui.fragment.host.LogTag;
import app.feed.model.DisplayItem;
import app.feed.model.LifecycleListener;
import app.log.Logger;
import app.ui.host.RequestTracker;
import app.download.model.Outcome;
import common.ByteStringDecoder;
import androidx.lifecycle.Observer;
import common.widget.recycler.loadmore.LoadStateView;
import lib.recycler.adapter.BaseMultiTypeAdapter;
import runtime.jvm.checks.Preconditions;
import util.codec.ByteDecoder;

/** 加载列表数据 **/
public final class ListDataObserver implements Observer {
    /**
     * Host screen whose binding, adapter and view models every callback reads and updates.
     */
    public final NewsSingleFragment fragment;

    @Override
    public final void onChanged(Object data) {NewsSingleFragment newsSingleFragment = this.fragment;
        // The observed value must be an Outcome; anything else fails this cast with a
        // ClassCastException.
        Outcome videos = (Outcome) data;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Preconditions.checkParameterNotNull(newsSingleFragment, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 8));
        Preconditions.checkExpressionNotNull(videos, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 25));
        ((NewsSingleBinding)newsSingleFragment.getBinding()).swipeRefresh.setRefreshing(false);
        if (videos.isSuccess()) {
            Collection displayItems = (List) videos.getValue();
            // A null or empty result skips the refill, so rows loaded earlier stay on screen and
            // the empty view appears only when the adapter is also empty.
            if (displayItems != null && !displayItems.isEmpty()) {
                ((NewsSingleBinding)newsSingleFragment.getBinding()).emptyLayout.emptyView.setVisibility(View.GONE);
                Objects.requireNonNull((NewsSingleViewModel) newsSingleFragment.getViewModel());
                Preconditions.checkParameterNotNull(displayItems, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 148));
                // The list is copied, so the swap below never changes the Outcome's own list.
                List items = new ArrayList(displayItems);
                ArrayList itemList = (ArrayList) items;

                // the first item of type 1 is moved to the top
                DisplayItem firstItem = null;
                int firstIndex = 0;
                for (int index = 0; index < itemList.size(); index++) {
                    DisplayItem item = (DisplayItem) itemList.get(index);
                    if (item.getType() == 1) {
                        firstItem = item;
                        firstIndex = index;
                        break;
                    }
                }
                // This is a swap, not a shift: with types [2, 3, 1, 1] the item at index 2 trades
                // places with index 0, giving [1, 3, 2, 1]; nothing changes when index 0 already
                // has type 1.
                if (firstItem != null && firstIndex > 0) {
                    itemList.set(firstIndex, itemList.get(0));
                    itemList.set(0, firstItem);
                }

                Logger.log(LogTag.INSTANCE, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 243), ByteDecoder.decode(new byte[]{}, 89));
                // The adapter is attached only once, so later loads reuse it instead of resetting
                // the recycler.
                if (((NewsSingleBinding)newsSingleFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((NewsSingleBinding)newsSingleFragment.getBinding()).recyclerView.setAdapter(newsSingleFragment.getAdapter());
                }

                // close the trackers of the items currently shown
                for (Object oldItem : newsSingleFragment.getAdapter().items) {
                    // This runs before the adapter is cleared, while the old items can still be
                    // reached; items without a tracker are skipped.
                    if (oldItem instanceof ActionItem) {
                        RequestTracker tracker = ((ActionItem) oldItem).getTracker();
                        if (tracker == null) {
                            continue;
                        }
                        tracker.close();
                    }
                }

                BaseMultiTypeAdapter adapter = newsSingleFragment.getAdapter();
                // The view model's result, not the reordered list, is what fills the adapter.
                List<Object> newItems = ((NewsSingleViewModel) newsSingleFragment.getViewModel()).appendPlaceholders(true, items);
                Objects.requireNonNull(adapter);
                Preconditions.checkParameterNotNull(newItems, "list");
                // The adapter's own list is cleared and refilled in place rather than replaced.
                adapter.items.clear();
                adapter.items.addAll(newItems);
                // the load state is appended as the last entry of the shown list
                ArrayList listWithState = new ArrayList<>();
                // The submitted list has one more entry than adapter.items, e.g. 5 items give 6
                // entries, the last being the load state.
                listWithState.addAll(adapter.items);
                XSwipeRefreshLayout.LoadState state = XSwipeRefreshLayout.LoadState.NORMAL;
                listWithState.add(state);
                adapter.submitList(listWithState);
                adapter.notifyDataSetChanged();
                LoadStateView loadStateView = adapter.loadStateView;
                // The load state view can be null, so the state is set only when one exists.
                if (loadStateView != null) {
                    loadStateView.setLoadState(state);
                }
            } else if (newsSingleFragment.getAdapter().items.isEmpty()) {
                ((NewsSingleBinding)newsSingleFragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // A failure logs its code and message, then shows the empty view only if no rows are
            // shown.
            Logger.log(LogTag.INSTANCE, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 80),
                    ByteDecoder.decode(new byte[]{}, 114) + videos.getCode()
                    + ByteStringDecoder.StringDecoder.decode(new byte[]{}, 232) + videos.getMessage());
            if (newsSingleFragment.getAdapter().items.isEmpty()) {
                ((NewsSingleBinding)newsSingleFragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }

        // The player, if present, is muted after a successful load and unmuted after a failed one.
        LifecycleListener listener = newsSingleFragment.getViewModel2().getPlayer();
        if (listener != null) {
            listener.setMuted(videos.isSuccess());
        }
    }

    public ListDataObserver(NewsSingleFragment fragment) {
        this.fragment = fragment;
    }
}

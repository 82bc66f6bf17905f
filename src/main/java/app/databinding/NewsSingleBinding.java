/*
 * Wraps the list screen of a single channel. It finds the swipe refresh layout and the list by id
 * and wraps the empty view in its own binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of news_fragment_news_single (one channel's list): refresh layout, list, empty layer. */
public class NewsSingleBinding extends ViewDataBinding {
    public final XSwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final NewsEmptyBinding emptyLayout;

    protected NewsSingleBinding(View root) {
        super(null, root, 0);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        // Built here, so callers reach the empty view through emptyLayout.emptyView.
        this.emptyLayout = new NewsEmptyBinding(root.findViewById(R.id.empty_view));
    }

    public static NewsSingleBinding bind(View view) {
        return new NewsSingleBinding(view);
    }
}

/*
 * Gives typed access to the recycle bin page: bind looks up the titles, the select-all box, the
 * count, the grid and the root of the included state part, and wraps that root in its own
 * RecycledStateBinding. Nothing is observed or rebound here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the recycle bin's list page (cleanupx_fragment_recycled): its titles, select-all box, count, state part and grid. */
public class CleanupRecycledBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView checkbox;
    public final TextView countText;
    public final RecyclerView recyclerView;
    /**
     * Nested binding of the included state layout, built from the view with id
     * log_text_with_scroll.
     */
    public final RecycledStateBinding logTextWithScroll;

    protected CleanupRecycledBinding(View root, TextView titleView, TextView subtitleView, ImageView checkbox,
                                     TextView countText, RecyclerView recyclerView,
                                     RecycledStateBinding logTextWithScroll) {
        super(null, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.checkbox = checkbox;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.logTextWithScroll = logTextWithScroll;
    }

    public static CleanupRecycledBinding bind(View view) {
        // If log_text_with_scroll is absent, RecycledStateBinding.bind receives null and throws
        // NullPointerException on its first lookup; the other absent ids just leave null fields.
        return new CleanupRecycledBinding(view, view.findViewById(R.id.title_view), view.findViewById(R.id.subtitle_view),
                view.findViewById(R.id.checkbox), view.findViewById(R.id.count_text), view.findViewById(R.id.recycler_view),
                RecycledStateBinding.bind(view.findViewById(R.id.log_text_with_scroll)));
    }
}

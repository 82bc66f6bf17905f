/*
 * Keeps the points page's count text, empty text and RecyclerView in final fields, found by id in
 * bind, so the page writes to them with no further lookups and no data binding observers.
 */
package app.module.cleanup.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.module.cleanup.lib.R;

/** Binding of the security points page (cleanup_fragment_point): the count, the empty text and the list. */
public class FragmentPointBinding extends ViewDataBinding {

    public final TextView countView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    protected FragmentPointBinding(View root, TextView countView, TextView emptyView, RecyclerView recyclerView) {
        super(null, root, 0);
        this.countView = countView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    /**
     * countView and emptyView are both TextView, so swapping their ids would still compile; the
     * argument order must follow the constructor's.
     */
    public static FragmentPointBinding bind(View view) {
        return new FragmentPointBinding(view, view.findViewById(R.id.count_view), view.findViewById(R.id.empty_view),
                view.findViewById(R.id.recycler_view));
    }
}

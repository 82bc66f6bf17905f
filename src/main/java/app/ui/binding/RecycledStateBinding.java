/*
 * Wraps the state part's root and its empty, loading and error views, found by id in bind; it
 * observes nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the recycle bin page's state part (cleanupx_layout_recycled_state, an include): empty, loading, error. */
public class RecycledStateBinding extends ViewDataBinding {

    public final LinearLayout layout;
    public final View emptyView;
    public final View loadingView;
    public final View errorView;

    public RecycledStateBinding(Object _bindingComponent, View _root, View emptyView, View loadingView, View errorView) {
        super(_bindingComponent, _root, 0);
        // The root must be a LinearLayout; any other view throws ClassCastException here.
        this.layout = (LinearLayout) _root;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }

    public static RecycledStateBinding bind(View view) {
        // An id absent under view leaves that field null; a null view throws NullPointerException
        // on the first lookup.
        return new RecycledStateBinding(null, view, view.findViewById(R.id.empty_view),
                view.findViewById(R.id.loading_view), view.findViewById(R.id.error_view));
    }
}

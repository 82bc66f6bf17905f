/*
 * Gives typed access to the news host's child container and empty view, looked up by id in the
 * constructor; inflate and bind are the ways in, and nothing is observed.
 */
package app.ui.news.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of news_fragment_container (the lock screen's news host): the child container and the empty view. */
public class NewsFragmentContainerBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final View emptyView;

    protected NewsFragmentContainerBinding(View root) {
        super(null, root, 0);
        // An id absent under root leaves the field null; a view of another class throws
        // ClassCastException.
        this.containerLayout = root.findViewById(R.id.container_layout);
        this.emptyView = root.findViewById(R.id.empty_view);
    }

    public static NewsFragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the returned view is parent, so the binding's root and its
        // lookups are parent's.
        return bind(inflater.inflate(R.layout.news_fragment_container, parent, attachToParent));
    }

    public static NewsFragmentContainerBinding bind(View view) {
        return new NewsFragmentContainerBinding(view);
    }
}

/*
 * Wraps the views of the titled container layout. bind looks up the container and the included
 * title bar by id, and the title bar gets a binding of its own. inflate first inflates the layout,
 * adds it to the parent when asked, and then binds it.
 */
package module.open.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import module.open.container.R;

/** Binding of the titled container screen (open_activity_container_title): a title bar over the page's container. */
public class ContainerTitleBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    protected ContainerTitleBinding(View root, FrameLayout container, TitleBarBinding titleBar) {
        super(null, root, 0);
        this.container = container;
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) root;
        this.titleBar = titleBar;
    }

    public static ContainerTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_activity_container_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContainerTitleBinding bind(View view) {
        // The included bar is found by R.id.title_bar and handed to TitleBarBinding.bind, so that
        // view must have a FrameLayout root.
        return new ContainerTitleBinding(view, view.findViewById(R.id.container),
                TitleBarBinding.bind(view.findViewById(R.id.title_bar)));
    }
}

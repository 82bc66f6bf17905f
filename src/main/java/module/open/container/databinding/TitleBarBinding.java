/*
 * Wraps the views of the title bar layout. bind takes the root and the toolbar found by
 * R.id.toolbar. inflate inflates the layout, adds it to the parent when asked, and then binds it.
 */
package module.open.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import module.open.container.R;

/** Binding of the title bar (open_layout_title_bar) that the titled container screen includes. */
public class TitleBarBinding extends ViewDataBinding {

    public final FrameLayout titleRoot;
    public final Toolbar toolbar;

    protected TitleBarBinding(View root, Toolbar toolbar) {
        super(null, root, 0);
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        this.titleRoot = (FrameLayout) root;
        this.toolbar = toolbar;
    }

    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // It is inflated unattached so that bind gets the layout's own root; with attachment,
        // inflate would return the parent.
        View root = inflater.inflate(R.layout.open_layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleBarBinding bind(View view) {
        return new TitleBarBinding(view, view.findViewById(R.id.toolbar));
    }
}

/*
 * Wraps the title bar's root view and the toolbar inside it.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import app.scenes.R;

/** Binding of the scene pages' title bar (scenes_layout_title_app). */
public class TitleAppBinding extends ViewDataBinding {

    public final FrameLayout tbTitle;
    /**
     * This is the platform android.widget.Toolbar, not the androidx Toolbar used by the other page
     * bindings.
     */
    public final Toolbar toolbar;

    protected TitleAppBinding(View root, Toolbar toolbar) {
        super(null, root, 0);
        // The root itself becomes tbTitle, so bind must receive a FrameLayout or this cast fails.
        this.tbTitle = (FrameLayout) root;
        this.toolbar = toolbar;
    }

    public static TitleAppBinding bind(View view) {
        return new TitleAppBinding(view, view.findViewById(R.id.toolbar));
    }
}

/*
 * Wraps the toolbar layout that HeaderBinding includes, keeping its root and the platform Toolbar
 * found by id beneath it.
 */
package app.cleanup.res.databinding;

import android.view.View;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the WeChat/QQ clean page's toolbar (cleanup_view_tx_toolbar), included in its header. */
public class CleanupToolbarBinding extends ViewDataBinding {

    public final View rootView;

    public final Toolbar toolbar;

    protected CleanupToolbarBinding(View root, Toolbar toolbar) {
        super(null, root, 0);
        this.rootView = root;
        this.toolbar = toolbar;
    }

    public static CleanupToolbarBinding bind(View view) {
        // The view must hold an android.widget.Toolbar under that id; an AndroidX toolbar there
        // fails the cast.
        return new CleanupToolbarBinding(view, view.findViewById(R.id.toolbar));
    }
}

/*
 * Passes its component and root to ViewDataBinding with zero observable fields; callers get only
 * the root.
 */
package app.feature.cleanup.res.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of cleanup_fragment_app_manager_main: its root. */
public class AppManagerBinding extends ViewDataBinding {

    public AppManagerBinding(Object component, View root) {
        super(component, root, 0);
    }
}

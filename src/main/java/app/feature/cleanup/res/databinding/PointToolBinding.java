/*
 * Passes its component and root to ViewDataBinding with zero observable fields; callers get only
 * the root.
 */
package app.feature.cleanup.res.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of cleanup_fragment_point_tool: its root. */
public class PointToolBinding extends ViewDataBinding {

    public PointToolBinding(Object component, View root) {
        super(component, root, 0);
    }
}

/*
 * Passes its component and root to ViewDataBinding with zero observable fields, exposing no child
 * views.
 */
package app.feature.h5.draw.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout_h5_draw_ep: its root. */
public class H5DrawEpBinding extends ViewDataBinding {

    public H5DrawEpBinding(Object component, View root) {
        super(component, root, 0);
    }
}

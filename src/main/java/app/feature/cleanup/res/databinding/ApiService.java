/*
 * Passes its component and root to ViewDataBinding with zero observable fields; callers get only
 * the root.
 */
package app.feature.cleanup.res.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of cleanup_item_app_manager_page_app_size: its root. */
public class ApiService extends ViewDataBinding {

    public ApiService(Object component, View root) {
        super(component, root, 0);
    }
}

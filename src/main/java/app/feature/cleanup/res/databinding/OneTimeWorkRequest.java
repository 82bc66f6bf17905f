/*
 * Passes its component and root to ViewDataBinding with zero observable fields; callers get only
 * the root view.
 */
package app.feature.cleanup.res.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of cleanup_item_app_manager_page_install_time: its root. */
public class OneTimeWorkRequest extends ViewDataBinding {

    public OneTimeWorkRequest(Object component, View root) {
        super(component, root, 0);
    }
}

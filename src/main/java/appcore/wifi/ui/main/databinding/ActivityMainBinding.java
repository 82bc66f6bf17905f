/*
 * Wraps a layout's root for data binding; it declares no views or variables and passes 0 observed
 * fields.
 */
package appcore.wifi.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_main: its root. */
public class ActivityMainBinding extends ViewDataBinding {

    public ActivityMainBinding(Object component, View root) {
        super(component, root, 0);
    }
}

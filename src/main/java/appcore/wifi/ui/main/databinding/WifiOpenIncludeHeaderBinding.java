/*
 * Wraps a layout's root for data binding. It declares no views or variables, and passes 0 observed
 * fields to the base.
 */
package appcore.wifi.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wifi_open_include_header: its root. */
public class WifiOpenIncludeHeaderBinding extends ViewDataBinding {

    public WifiOpenIncludeHeaderBinding(Object component, View root) {
        super(component, root, 0);
    }
}

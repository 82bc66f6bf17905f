/*
 * Wraps a layout's root for data binding; it declares no views or variables and passes 0 observed
 * fields.
 */
package appcore.wifi.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wifi_include_red_envelope_header: its root. */
public class ApiService extends ViewDataBinding {

    public ApiService(Object component, View root) {
        super(component, root, 0);
    }
}

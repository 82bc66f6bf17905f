/*
 * Holds only the root view: it names no child views, and the base class is told to observe zero
 * fields.
 */
package app.module.wifi.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wifi_item_wifi_info_more: its root. */
public class WifiItemWifiInfoMoreBinding extends ViewDataBinding {

    public WifiItemWifiInfoMoreBinding(Object component, View root) {
        super(component, root, 0);
    }
}

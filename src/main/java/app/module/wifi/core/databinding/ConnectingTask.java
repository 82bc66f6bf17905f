/*
 * Wraps just a root view: it has no child fields, and zero observed fields are passed to the base
 * class.
 */
package app.module.wifi.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wifi_include_btn: its root. */
public class ConnectingTask extends ViewDataBinding {

    public ConnectingTask(Object component, View root) {
        super(component, root, 0);
    }
}

package app.feature.proxy.console.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout ppp_item_console: its root (the code reads none of its views). */
public class PppItemConsoleBinding extends ViewDataBinding {

    public PppItemConsoleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

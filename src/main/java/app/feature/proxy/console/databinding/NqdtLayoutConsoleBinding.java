package app.feature.proxy.console.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout nqdt_layout_console: its root (the code reads none of its views). */
public class NqdtLayoutConsoleBinding extends ViewDataBinding {

    public NqdtLayoutConsoleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

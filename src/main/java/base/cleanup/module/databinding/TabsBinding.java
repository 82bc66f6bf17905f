package base.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout cleanup_tabs: its root (the code reads none of its views). */
public class TabsBinding extends ViewDataBinding {

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

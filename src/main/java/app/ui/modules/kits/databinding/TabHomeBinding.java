package app.ui.modules.kits.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout kits__layout_tab_home: its root (the code reads none of its views). */
public class TabHomeBinding extends ViewDataBinding {

    public TabHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package base.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout cleanup_sort_pop_window: its root (the code reads none of its views). */
public class SortPopWindowBinding extends ViewDataBinding {

    public SortPopWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

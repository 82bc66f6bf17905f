package base.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout cleanup_sort_item (the sort pop-up's row, cleanup_item_sort here): its root (the code reads none of its views). */
public class SortItemBinding extends ViewDataBinding {

    public SortItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

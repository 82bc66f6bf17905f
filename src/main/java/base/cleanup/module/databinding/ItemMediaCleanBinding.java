package base.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout cleanup_item_media_clean: its root (the code reads none of its views). */
public class ItemMediaCleanBinding extends ViewDataBinding {

    public ItemMediaCleanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package base.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout cleanup_dialog_normal: its root (the code reads none of its views). */
public class DialogNormalBinding extends ViewDataBinding {

    public DialogNormalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

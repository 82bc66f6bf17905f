package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout ul__layout_unlock_temp1: its root (the code reads none of its views). */
public class UnlockTemp1Binding extends ViewDataBinding {

    public UnlockTemp1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

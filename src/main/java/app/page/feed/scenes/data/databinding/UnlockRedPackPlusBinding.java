package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout ul__layout_unlock_red_pack_plus: its root (the code reads none of its views). */
public class UnlockRedPackPlusBinding extends ViewDataBinding {

    public UnlockRedPackPlusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

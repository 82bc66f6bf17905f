package app.ui.res.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout cleanupx_activity_recycled (GalleryPager sets it as its content and finds its views itself): its root. */
public class RecycledActivityBinding extends ViewDataBinding {

    public RecycledActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

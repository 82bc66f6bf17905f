package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout nf_fragment_scenes_pre: its root (the code reads none of its views). */
public class SelectBinding extends ViewDataBinding {

    public SelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout nf_fragment_scenes_clip_pre: its root (the code reads none of its views). */
public class SelectFragment extends ViewDataBinding {

    public SelectFragment(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

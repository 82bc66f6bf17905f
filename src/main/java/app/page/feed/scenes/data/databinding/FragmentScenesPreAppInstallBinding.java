package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout nf_fragment_scenes_pre_app_install: its root (the code reads none of its views). */
public class FragmentScenesPreAppInstallBinding extends ViewDataBinding {

    public FragmentScenesPreAppInstallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

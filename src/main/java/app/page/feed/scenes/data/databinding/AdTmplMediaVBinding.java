package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout nf__ad_tmpl_media_v: its root (the code reads none of its views). */
public class AdTmplMediaVBinding extends ViewDataBinding {

    public AdTmplMediaVBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

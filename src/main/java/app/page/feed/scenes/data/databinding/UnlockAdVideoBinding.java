package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout ul__layout_unlock_ad_video: its root (the code reads none of its views). */
public class UnlockAdVideoBinding extends ViewDataBinding {

    public UnlockAdVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

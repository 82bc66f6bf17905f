package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout cs__layout_card_screen: its root (the code reads none of its views). */
public class DownloadProgressListener extends ViewDataBinding {

    public DownloadProgressListener(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

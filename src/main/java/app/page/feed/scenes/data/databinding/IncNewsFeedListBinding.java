package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout nf__inc_news_feed_list: its root (the code reads none of its views). */
public class IncNewsFeedListBinding extends ViewDataBinding {

    public IncNewsFeedListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

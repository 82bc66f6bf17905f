package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The empty layer of a news list: its view, shown when the list has nothing. */
public class NewsEmptyBinding extends ViewDataBinding {
    public final View emptyView;

    public NewsEmptyBinding(View emptyView) {
        super(null, emptyView, 0);
        this.emptyView = emptyView;
    }
}

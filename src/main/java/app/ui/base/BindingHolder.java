package app.ui.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A row of a binding list adapter: its view, the data binding of that view, and how an item is shown in it. */
public abstract class BindingHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public BindingHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /** The binding as the row's own binding class. */
    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B binding() {
        return (B) binding;
    }

    public abstract void bindData(Object data);
}

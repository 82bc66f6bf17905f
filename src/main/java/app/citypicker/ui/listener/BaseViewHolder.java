/*
 * Base RecyclerView holder that can inflate its own layout and attaches a click listener carrying
 * the bound item on every bind.
 */
package app.citypicker.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The layout is inflated without attaching to parent, since RecyclerView attaches item views
     * itself. initViews runs inside this constructor, before a subclass's own field initializers,
     * and the View constructor never calls it.
     */
    public BaseViewHolder(ViewGroup parent, int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
        initViews();
    }

    public void initViews() {
    }

    /**
     * Each bind replaces the previous listener, so a recycled view holds only the item it was last
     * bound to.
     */
    public void bind(T item, int position) {
        itemView.setOnClickListener(new ItemClickListener(this, item));
    }
}

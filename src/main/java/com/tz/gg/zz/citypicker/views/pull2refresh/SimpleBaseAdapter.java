/*
 * Holds a list of items and inflates every row from one layout id through BaseViewHolder. setItems
 * replaces the list and redraws every row. Each bind gives the holder its item and position and
 * sets new click and long-click listeners that carry the adapter and that position.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.citypicker.ui.listener.BaseViewHolder;
import app.citypicker.ui.listener.CityClickListener;
import app.citypicker.ui.listener.LongClickListener;

/** A list adapter of one row layout: a tap goes to the picker set as the click listener, a long press to its listener. */
public class SimpleBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    public interface OnItemLongClickListener {
        boolean onItemLongClick(Object item, int position);
    }

    /**
     * setItems refills this final list in place, so outside references to it stay valid.
     */
    public final List<T> items = new ArrayList<>();
    public boolean hasMore;
    public Object onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    private final int itemLayout;

    public SimpleBaseAdapter(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(parent, itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bind(items.get(position), position);
        // Listeners are set again on every bind because a recycled row may now show a different
        // position.
        holder.itemView.setOnClickListener(new CityClickListener(this, position));
        holder.itemView.setOnLongClickListener(new LongClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

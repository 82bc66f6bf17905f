/*
 * Pairs a view holder with the item it was bound to; BaseViewHolder.bind attaches one to each item
 * view.
 */
package app.citypicker.ui.listener;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final BaseViewHolder holder;
    public final Object item;

    public ItemClickListener(BaseViewHolder holder, Object item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
    }

}

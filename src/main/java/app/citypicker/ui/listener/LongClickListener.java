/*
 * Long-click handler that passes the adapter item at a fixed position, with that position, to the
 * adapter's long-click listener.
 */
package app.citypicker.ui.listener;

import android.view.View;

import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

public class LongClickListener implements View.OnLongClickListener {

    public final SimpleBaseAdapter adapter;
    public final int position;

    public LongClickListener(SimpleBaseAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no listener this returns false, so the long click is not consumed and the view's
        // normal handling goes on.
        return null != adapter.onItemLongClickListener && adapter.onItemLongClickListener.onItemLongClick(adapter.items.get(position), position);
    }

}

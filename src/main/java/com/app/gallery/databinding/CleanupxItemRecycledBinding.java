/*
 * Holds the views of one recycle-bin cell as final fields, found by id once in bind so an adapter
 * reads them without repeated lookups.
 */
package com.app.gallery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a recycle-bin cell (cleanupx_item_recycled): cover, mask, check box and days left. */
public class CleanupxItemRecycledBinding extends ViewDataBinding {

    public final View container;
    public final ImageView cover;
    public final View mask;
    public final ImageView checkBox;
    public final TextView tvDays;

    protected CleanupxItemRecycledBinding(View root, View container, ImageView cover, View mask, ImageView checkBox,
                                          TextView tvDays) {
        // A null binding component and zero observed fields: this binding only keeps views and
        // registers nothing with ViewDataBinding.
        super(null, root, 0);
        this.container = container;
        this.cover = cover;
        this.mask = mask;
        this.checkBox = checkBox;
        this.tvDays = tvDays;
    }

    public static CleanupxItemRecycledBinding bind(View view) {
        // Each id is searched under view; an id absent from the layout leaves that field null
        // instead of failing here.
        return new CleanupxItemRecycledBinding(view, view.findViewById(R.id.container), view.findViewById(R.id.cover),
                view.findViewById(R.id.mask), view.findViewById(R.id.check_box), view.findViewById(R.id.tv_days));
    }
}

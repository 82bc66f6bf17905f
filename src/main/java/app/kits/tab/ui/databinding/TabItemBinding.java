/*
 * Wraps the bottom tab item layout, finding the icon, name, badge count and badge dot by id in
 * bind. The lookups use findViewById, so a layout lacking one of the ids yields a null field
 * rather than an error.
 */
package app.kits.tab.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.kits.tab.ui.R;

/** Binding of the bottom tab item layout (kits_item_tab): icon, name, badge count and badge dot. */
public class TabItemBinding extends ViewDataBinding {

    public final View badgeDot;
    public final TextView badgeText;
    public final ImageView tabIcon;
    public final TextView tabText;

    /**
     * Takes views already found, so bind is the one place their ids are resolved.
     */
    protected TabItemBinding(View root, View badgeDot, TextView badgeText, ImageView tabIcon, TextView tabText) {
        super(null, root, 0);
        this.badgeDot = badgeDot;
        this.badgeText = badgeText;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }

    public static TabItemBinding bind(View view) {
        return new TabItemBinding(view, view.findViewById(R.id.badge_dot), view.findViewById(R.id.badge_text),
                view.findViewById(R.id.tab_icon), view.findViewById(R.id.tab_text));
    }
}

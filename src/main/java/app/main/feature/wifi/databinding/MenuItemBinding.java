/*
 * Holds the icon and label views of one menu cell in final fields so callers can set them without
 * repeated lookups.
 */
package app.main.feature.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.feature.wifi.R;

/** Binding of a Wi-Fi menu cell (wifi_item_dialog_menu): its icon and label. */
public class MenuItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView label;

    protected MenuItemBinding(View root, ImageView icon, TextView label) {
        super(null, root, 0);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Each lookup searches the whole subtree under view; an id missing from the layout leaves that
     * field null.
     */
    public static MenuItemBinding bind(View view) {
        return new MenuItemBinding(view, view.findViewById(R.id.icon), view.findViewById(R.id.label));
    }
}

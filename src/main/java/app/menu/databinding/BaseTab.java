/*
 * Holds the icon and name views of a home scene row, looked up once by id in bind; either may be
 * null when the row has no view with that id.
 */
package app.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a home scene row (wifi_item_menu_home_plus): icon and name. */
public class BaseTab extends ViewDataBinding {

    @Nullable
    public final ImageView icon;
    @Nullable
    public final TextView nameText;

    /**
     * The public constructor takes the binding component from the caller; bind passes null for it,
     * and zero fields are observed either way.
     */
    public BaseTab(Object _bindingComponent, View _root, ImageView icon, TextView nameText) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.nameText = nameText;
    }

    public static BaseTab bind(View view) {
        return new BaseTab(null, view, (ImageView) view.findViewById(R.id.icon),
                (TextView) view.findViewById(R.id.name_text));
    }
}

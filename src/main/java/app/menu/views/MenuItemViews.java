/*
 * Holds a header row's icon, kept as a plain View, and its title, along with a stored VersionInfo
 * item that nothing here applies to the views.
 */
package app.menu.views;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.VersionInfo;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a Wi-Fi header menu row (wifi_item_menu_header): icon and title, with its item variable. */
public class MenuItemViews extends ViewDataBinding {

    /**
     * Typed as View, so any view class under R.id.icon fits; code that needs ImageView methods
     * must cast it first.
     */
    public final View icon;
    public final TextView title;

    protected VersionInfo mItem;

    public MenuItemViews(Object _bindingComponent, View _root, View icon, TextView title) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
    }

    public void setItem(VersionInfo item) {
        mItem = item;
    }

    public VersionInfo getItem() {
        return mItem;
    }

    public static MenuItemViews bind(View view) {
        return new MenuItemViews(null, view, view.findViewById(R.id.icon), (TextView) view.findViewById(R.id.title));
    }
}

/*
 * Holds the icon, title and subtitle views of a home grid row, plus the VersionInfo item set on
 * it. Setting the item only stores it; no view is updated from it here.
 */
package app.menu.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.VersionInfo;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a home grid row (wifi_item_menu_home): icon, title and subtitle, with its item variable. */
public class HomeItemViews extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitleView;

    protected VersionInfo mItem;

    public HomeItemViews(Object _bindingComponent, View _root, ImageView icon, TextView title, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
        this.subtitleView = subtitleView;
    }

    /**
     * A plain store with no notify or rebind: whoever sets an item must also write the views.
     * getItem returns null until the first setItem.
     */
    public void setItem(VersionInfo item) {
        mItem = item;
    }

    public VersionInfo getItem() {
        return mItem;
    }

    public static HomeItemViews bind(View view) {
        return new HomeItemViews(null, view, (ImageView) view.findViewById(R.id.icon),
                (TextView) view.findViewById(R.id.title), (TextView) view.findViewById(R.id.subtitle_view));
    }
}

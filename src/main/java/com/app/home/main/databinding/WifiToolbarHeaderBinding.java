/*
 * Binds the home toolbar header, which WifiFragmentHomeBinding builds as a nested binding; bind
 * looks both views up under the given root.
 */
package com.app.home.main.databinding;

import android.view.View;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the home toolbar (wifi_toolbar_header): its background and the toolbar. */
public class WifiToolbarHeaderBinding extends ViewDataBinding {

    public final View backgroundView;
    public final Toolbar toolbar;

    public WifiToolbarHeaderBinding(Object _bindingComponent, View _root, View backgroundView, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.backgroundView = backgroundView;
        this.toolbar = toolbar;
    }

    public static WifiToolbarHeaderBinding bind(View view) {
        // view must be non-null, and the view under R.id.toolbar must be an android.widget.Toolbar
        // for the cast to hold.
        return new WifiToolbarHeaderBinding(null, view, view.findViewById(R.id.background_view),
                (Toolbar) view.findViewById(R.id.toolbar));
    }
}

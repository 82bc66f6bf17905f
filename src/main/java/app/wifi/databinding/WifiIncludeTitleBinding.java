/*
 * Holds direct references to the three views of the title bar layout. bind looks up each view by
 * id under the given root and passes them to the constructor. The binding declares no variables.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import app.wifi.R;

/** Binding of the Wi-Fi pages' title bar (wifi_include_title): status bar space, tool bar and its frame. */
public class WifiIncludeTitleBinding extends ViewDataBinding {

    public final View statusLayout;
    public final Toolbar toolbar;
    public final View toolbarLayout;

    protected WifiIncludeTitleBinding(View root, View statusLayout, Toolbar toolbar, View toolbarLayout) {
        // No binding component is passed, and the count of observed fields is 0.
        super(null, root, 0);
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    public static WifiIncludeTitleBinding bind(View view) {
        // findViewById returns null for any id that is missing under view, and that null is stored
        // as is in the public field.
        return new WifiIncludeTitleBinding(view, view.findViewById(R.id.status_layout),
                view.findViewById(R.id.toolbar), view.findViewById(R.id.toolbar_layout));
    }
}

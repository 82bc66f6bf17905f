/*
 * Binds the Wi-Fi detail page: bind wraps the included collapsing title layout in its own binding
 * and finds the connect button and the list of detail rows.
 */
package com.core.module.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.databinding.WifiIncludeTitleBinding;
import com.core.module.wifi.R;

/** Binding of the Wi-Fi detail page (wifi_fragment_detail): title bar, detail rows and connect button. */
public class WifiFragmentDetailBinding extends ViewDataBinding {

    public final WifiIncludeTitleBinding collapsingLayout;
    public final TextView connectButton;
    public final RecyclerView recyclerView;

    protected WifiFragmentDetailBinding(View root, WifiIncludeTitleBinding collapsingLayout, TextView connectButton,
            RecyclerView recyclerView) {
        // Passes 1 as the count of local observable fields to ViewDataBinding, where the other
        // bindings shown pass 0.
        super(null, root, 1);
        this.collapsingLayout = collapsingLayout;
        this.connectButton = connectButton;
        this.recyclerView = recyclerView;
    }

    public static WifiFragmentDetailBinding bind(View view) {
        // The collapsing_layout view goes as found to WifiIncludeTitleBinding.bind; the other two
        // ids give null when absent.
        return new WifiFragmentDetailBinding(view,
                WifiIncludeTitleBinding.bind(view.findViewById(R.id.collapsing_layout)),
                view.findViewById(R.id.connect_button), view.findViewById(R.id.recycler_view));
    }
}

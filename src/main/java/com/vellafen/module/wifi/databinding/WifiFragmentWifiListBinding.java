/*
 * Wraps an already inflated Wi-Fi list view: bind finds the ad slot, the list, the pull-to-refresh
 * layout and the title bar by id once and keeps them in final fields. The title bar gets its own
 * nested binding, and the views themselves are created elsewhere.
 */
package com.vellafen.module.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wifi.databinding.WifiIncludeTitleBinding;
import com.vellafen.module.wifi.R;

/** Binding of the Wi-Fi list page (wifi_fragment_wifi_list): title bar, pull-to-refresh list and ad slot. */
public class WifiFragmentWifiListBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final WifiIncludeTitleBinding toolBar;

    protected WifiFragmentWifiListBinding(View root, FrameLayout adContainer, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, WifiIncludeTitleBinding toolBar) {
        // The 1 is the base class's count of observed-field slots; this binding reserves one,
        // while the other bindings here pass 0.
        super(null, root, 1);
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolBar = toolBar;
    }

    public static WifiFragmentWifiListBinding bind(View view) {
        return new WifiFragmentWifiListBinding(view, view.findViewById(R.id.ad_container),
                view.findViewById(R.id.recycler_view), view.findViewById(R.id.refresh_layout),
                WifiIncludeTitleBinding.bind(view.findViewById(R.id.tool_bar)));
    }
}

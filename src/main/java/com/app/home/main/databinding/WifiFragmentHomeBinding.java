/*
 * Binds the Wi-Fi home layout: inflate builds the view tree, and bind collects its children,
 * including the nested toolbar header binding, into final fields that callers read directly.
 */
package com.app.home.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the Wi-Fi home (wifi_fragment_home): toolbar, header slot, the three grids and the action button. */
public class WifiFragmentHomeBinding extends ViewDataBinding {

    /**
     * A binding of its own, built from the toolbar_layout view, so the header's background and
     * toolbar are reached through it.
     */
    public final WifiToolbarHeaderBinding toolbarLayout;
    public final FrameLayout headerContainer;
    public final RecyclerView topRecycler;
    public final RecyclerView secondaryRecycler;
    public final RecyclerView footerRecycler;
    public final TextView actionButton;

    public WifiFragmentHomeBinding(Object _bindingComponent, View _root, WifiToolbarHeaderBinding toolbarLayout,
            FrameLayout headerContainer, RecyclerView topRecycler, RecyclerView secondaryRecycler,
            RecyclerView footerRecycler, TextView actionButton) {
        super(_bindingComponent, _root, 0);
        this.toolbarLayout = toolbarLayout;
        this.headerContainer = headerContainer;
        this.topRecycler = topRecycler;
        this.secondaryRecycler = secondaryRecycler;
        this.footerRecycler = footerRecycler;
        this.actionButton = actionButton;
    }

    public static WifiFragmentHomeBinding bind(View view) {
        // A cast throws ClassCastException if an id names a view of another type; an absent id
        // gives null, except toolbar_layout, which must exist because the nested bind calls
        // findViewById on it.
        return new WifiFragmentHomeBinding(null, view,
                WifiToolbarHeaderBinding.bind(view.findViewById(R.id.toolbar_layout)),
                (FrameLayout) view.findViewById(R.id.header_container),
                (RecyclerView) view.findViewById(R.id.top_recycler),
                (RecyclerView) view.findViewById(R.id.secondary_recycler),
                (RecyclerView) view.findViewById(R.id.footer_recycler),
                (TextView) view.findViewById(R.id.action_button));
    }

    public static WifiFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false returns the layout root; with true, inflate would
        // return parent, and bind would search the parent's tree.
        View view = inflater.inflate(R.layout.wifi_fragment_home, parent, false);
        // Attaches by hand only when asked and a parent exists.
        if (attach && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }
}

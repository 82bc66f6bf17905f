/*
 * Binds the media clean screen: inflate builds the layout, and bind gathers the included title bar
 * as its own binding, the action text and the frame that hosts pages.
 */
package com.cleaner.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.wifi.databinding.WifiIncludeTitleBinding;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the media clean screen (cleanup_activity_media_clean): title bar, action view and the page container. */
public class CleanupActivityCyleLorBinding extends ViewDataBinding {

    public final WifiIncludeTitleBinding includeToolbar;
    public final TextView actionView;
    public final FrameLayout container;

    protected CleanupActivityCyleLorBinding(View root, WifiIncludeTitleBinding includeToolbar, TextView actionView, FrameLayout container) {
        // No binding component and no observed fields; the constructor only stores the views.
        super(null, root, 0);
        this.includeToolbar = includeToolbar;
        this.actionView = actionView;
        this.container = container;
    }

    public static CleanupActivityCyleLorBinding bind(View view) {
        // The included view is handed as found to WifiIncludeTitleBinding.bind; the other ids give
        // null fields when absent.
        return new CleanupActivityCyleLorBinding(view,
                WifiIncludeTitleBinding.bind(view.findViewById(R.id.include_toolbar)),
                view.findViewById(R.id.action_view),
                view.findViewById(R.id.container));
    }

    public static CleanupActivityCyleLorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent given, inflate returns parent, so bind searches
        // ids under it rather than under the layout root.
        return bind(inflater.inflate(R.layout.cleanup_activity_media_clean, parent, attachToParent));
    }
}

/*
 * Inflates or wraps the floating gold view and exposes its countdown child; inflate always hands
 * off to bind, so both paths end with the same lookup.
 */
package com.vellafen.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.vellafen.module.wifi.widget.FloatCountdownView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the floating gold view (wifi_view_float_gold): its countdown. */
public class WifiViewFloatGoldBinding extends ViewDataBinding {

    public final FloatCountdownView countdownView;

    protected WifiViewFloatGoldBinding(View root, FloatCountdownView countdownView) {
        super(null, root, 0);
        this.countdownView = countdownView;
    }

    public static WifiViewFloatGoldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached but against parent, so its root gets parent's layout
        // params; parent must be non-null when attachToParent is true, because addView is called
        // on it.
        View root = inflater.inflate(R.layout.wifi_view_float_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiViewFloatGoldBinding bind(View root) {
        return new WifiViewFloatGoldBinding(root, (FloatCountdownView) root.findViewById(R.id.countdown_view));
    }
}

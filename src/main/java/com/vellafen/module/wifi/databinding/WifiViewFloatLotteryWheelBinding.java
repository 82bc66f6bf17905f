/*
 * Inflates or wraps the floating lottery wheel layout; the binding holds no child views, so
 * callers reach the layout only through the root that the base class keeps.
 */
package com.vellafen.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vellafen.module.wifi.R;

/** Binding of the floating lottery wheel (wifi_view_float_lottery_wheel): its wheel image. */
public class WifiViewFloatLotteryWheelBinding extends ViewDataBinding {

    protected WifiViewFloatLotteryWheelBinding(View root) {
        super(null, root, 0);
    }

    public static WifiViewFloatLotteryWheelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the view is added by hand, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.wifi_view_float_lottery_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiViewFloatLotteryWheelBinding bind(View root) {
        return new WifiViewFloatLotteryWheelBinding(root);
    }
}

/*
 * Inflates or wraps the floating lottery view and keeps its one image child, found by id in bind;
 * inflate adds the root to parent itself only when asked, then binds it.
 */
package com.vellafen.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the floating lottery view (wifi_view_float_lottery): its image. */
public class WifiViewFloatLotteryBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected WifiViewFloatLotteryBinding(View root, ImageView imageView) {
        super(null, root, 0);
        this.imageView = imageView;
    }

    public static WifiViewFloatLotteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_view_float_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiViewFloatLotteryBinding bind(View root) {
        // A view with that id that is not an ImageView throws ClassCastException here, and a
        // missing id leaves imageView null.
        return new WifiViewFloatLotteryBinding(root, (ImageView) root.findViewById(R.id.image_view));
    }
}

/*
 * Wraps the toolbar layout's root and its container, back button and wallet views in one binding.
 * inflate builds the layout and hands the root to bind, which finds each view by id.
 */
package com.mc.cpyr.lib_common.widgets.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;

/** Binding of the toolbar layout (libcommon_view_toolbar). */
public class CommonHeaderToolbarBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView backView;
    public final CommonUserWalletView walletView;

    protected CommonHeaderToolbarBinding(View root, ConstraintLayout container, ImageView backView,
            CommonUserWalletView walletView) {
        // Passes no binding component and zero observed fields; the fields keep whatever bind
        // found, which is null for any id the layout lacks.
        super(null, root, 0);
        this.container = container;
        this.backView = backView;
        this.walletView = walletView;
    }

    public static CommonHeaderToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached only by the addView below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.libcommon_view_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonHeaderToolbarBinding bind(View view) {
        return new CommonHeaderToolbarBinding(view, view.findViewById(R.id.container),
                view.findViewById(R.id.back_view), view.findViewById(R.id.wallet_view));
    }
}

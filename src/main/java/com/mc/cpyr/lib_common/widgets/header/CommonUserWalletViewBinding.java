/*
 * Wraps the wallet layout's root with its container, balance text and coin icon. inflate builds
 * the layout and passes its root to bind, which looks each view up by id.
 */
package com.mc.cpyr.lib_common.widgets.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;

/** Binding of the wallet layout (libcommon_view_user_wallet). */
public class CommonUserWalletViewBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView goldText;
    public final ImageView ivCoin;

    protected CommonUserWalletViewBinding(View root, ConstraintLayout container, TextView goldText, ImageView ivCoin) {
        // Passes a null component and zero observed fields; any view whose id is missing from the
        // layout leaves its field null.
        super(null, root, 0);
        this.container = container;
        this.goldText = goldText;
        this.ivCoin = ivCoin;
    }

    public static CommonUserWalletViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only below, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.libcommon_view_user_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonUserWalletViewBinding bind(View view) {
        return new CommonUserWalletViewBinding(view, view.findViewById(R.id.container), view.findViewById(R.id.gold_text),
                view.findViewById(R.id.iv_coin));
    }
}

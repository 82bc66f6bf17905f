/*
 * Holds the page's two LinearLayouts, looked up by id in bind and handed to the constructor; the
 * fragment adds its containers to hideView.
 */
package com.vellafen.module.tx.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the WeChat/QQ clean page (cleanup_fragment_tx_clean): the scan/clean part and the done part. */
public class CleanupFragmentTxCleanBinding extends ViewDataBinding {

    public final LinearLayout hideView;

    public final LinearLayout showView;

    protected CleanupFragmentTxCleanBinding(View root, LinearLayout hideView, LinearLayout showView) {
        // No binding component and zero observed fields, so these layouts change only through
        // code.
        super(null, root, 0);
        this.hideView = hideView;
        this.showView = showView;
    }

    public static CleanupFragmentTxCleanBinding bind(View view) {
        return new CleanupFragmentTxCleanBinding(view, view.findViewById(R.id.hide_view),
                view.findViewById(R.id.show_view));
    }
}

/*
 * Looks up each of the award dialog's views by id once, when the binding is made, and keeps them
 * as public final fields. inflate builds the layout, adds it to the parent if asked, and wraps its
 * root.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/** Binding of libcommon_dialog_award. */
public class LibcommonDialogAwardBinding extends ViewDataBinding {

    public final ConstraintLayout clContent;
    public final TextView tvAction;
    public final TextView tvAmount;
    public final TextView tvAward;
    public final TextView tvStatus;
    public final TextView btnDouble;
    public final CountDownCloseView countDownClose;
    public final FrameLayout flAdContainer;

    public LibcommonDialogAwardBinding(Object component, View root) {
        // Passes no binding component and zero observed local fields; any view whose id the layout
        // lacks leaves its field null.
        super(component, root, 0);
        clContent = root.findViewById(R.id.cl_content);
        tvAction = root.findViewById(R.id.tv_action);
        tvAmount = root.findViewById(R.id.tv_amount);
        tvAward = root.findViewById(R.id.tv_award);
        tvStatus = root.findViewById(R.id.tv_status);
        btnDouble = root.findViewById(R.id.btn_double);
        countDownClose = root.findViewById(R.id.count_down_close);
        flAdContainer = root.findViewById(R.id.fl_ad_container);
    }

    public static LibcommonDialogAwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the view is added at most once, below; parent may
        // be null only when attachToParent is false, because parent.addView would throw.
        View root = inflater.inflate(R.layout.libcommon_dialog_award, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LibcommonDialogAwardBinding(null, root);
    }
}

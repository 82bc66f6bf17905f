/*
 * Binds the large gift dialog layout, resolving its panel, gold view, amount, close and confirm
 * controls, countdown, label and ad slot by id in the constructor. inflate builds the layout
 * without attaching, adds it to the parent only when asked, and passes no component to the base
 * binding.
 */
package app.lib.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of libcommon_fragment_gift_big_dialog. */
public class GiftBigDialogBinding extends ViewDataBinding {

    public final ConstraintLayout panel;
    public final MySelfGoldView goldView;
    public final TextView amountText;
    public final ImageView closeView;
    public final FrameLayout buttonView;
    public final TextView confirmButton;
    public final TextView countdownText;
    public final TextView labelView;
    public final FrameLayout adContainer;

    public GiftBigDialogBinding(Object component, View root) {
        super(component, root, 0);
        // findViewById yields null for an id the layout lacks, so any of these fields may be null.
        panel = root.findViewById(R.id.panel);
        goldView = root.findViewById(R.id.gold_view);
        amountText = root.findViewById(R.id.amount_text);
        closeView = root.findViewById(R.id.close_view);
        buttonView = root.findViewById(R.id.button_view);
        confirmButton = root.findViewById(R.id.confirm_button);
        countdownText = root.findViewById(R.id.countdown_text);
        labelView = root.findViewById(R.id.label_view);
        adContainer = root.findViewById(R.id.ad_container);
    }

    public static GiftBigDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.libcommon_fragment_gift_big_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return new GiftBigDialogBinding(null, root);
    }
}

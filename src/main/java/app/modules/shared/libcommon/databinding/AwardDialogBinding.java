/*
 * Inflates the award dialog layout and keeps seven of its views in final fields found by id in the
 * constructor. These include the ConstraintLayout, the MySelfGoldView and a frame for ads. Callers
 * write the multiplier and gold texts and use the frame directly; no field is observed by data
 * binding.
 */
package app.modules.shared.libcommon.databinding;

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

/** Binding of libcommon_fragment_dial_suc_dialog. */
public class AwardDialogBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView closeView;
    public final TextView multiplierText;
    public final TextView goldText;
    public final MySelfGoldView goldView;
    public final TextView actionButton;
    public final FrameLayout adContainer;

    public AwardDialogBinding(Object component, View root) {
        super(component, root, 0);
        // rootLayout is looked up by id under root, so it is root itself only if the layout's top
        // view carries R.id.root_layout; otherwise it is a descendant.
        rootLayout = root.findViewById(R.id.root_layout);
        closeView = root.findViewById(R.id.close_view);
        multiplierText = root.findViewById(R.id.multiplier_text);
        goldText = root.findViewById(R.id.gold_text);
        goldView = root.findViewById(R.id.gold_view);
        actionButton = root.findViewById(R.id.action_button);
        adContainer = root.findViewById(R.id.ad_container);
    }

    public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached while inflating; addView follows only when attachToParent is true, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.libcommon_fragment_dial_suc_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AwardDialogBinding(null, root);
    }
}

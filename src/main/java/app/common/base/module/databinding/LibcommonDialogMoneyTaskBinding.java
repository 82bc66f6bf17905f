/*
 * Binds the money task dialog. inflate builds the layout, and the constructor finds the money and
 * reward texts, the confirm and close buttons and the cash progress layout by id under the root.
 */
package app.common.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of libcommon_dialog_money_task. */
public class LibcommonDialogMoneyTaskBinding extends ViewDataBinding {

    public final TextView moneyText;
    public final TextView rewardText;
    public final TextView confirmButton;
    public final ImageView closeButton;
    public final CashProgressLayout progressLayout;

    public LibcommonDialogMoneyTaskBinding(Object component, View root) {
        super(component, root, 0);
        moneyText = root.findViewById(R.id.money_text);
        rewardText = root.findViewById(R.id.reward_text);
        confirmButton = root.findViewById(R.id.confirm_button);
        closeButton = root.findViewById(R.id.close_button);
        progressLayout = root.findViewById(R.id.progress_layout);
    }

    public static LibcommonDialogMoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the dialog root itself rather than parent;
        // attaching is done below by hand.
        View root = inflater.inflate(R.layout.libcommon_dialog_money_task, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return new LibcommonDialogMoneyTaskBinding(null, root);
    }
}

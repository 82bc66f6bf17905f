/*
 * Inflates the red packet dialog layout and keeps seven of its child views in final fields, found
 * by id in the constructor rather than in a bind method. Callers get the text views, the close
 * ImageView and the CashProgressLayout from here and write to them directly.
 */
package app.module.shared.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of libcommon_dialog_red_packet. */
public class RedPacketDialogBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView amountText;
    public final TextView money;
    public final TextView maxText;
    public final TextView actionButton;
    public final ImageView closeButton;
    public final CashProgressLayout progressLayout;

    /**
     * Lookups run on root, so it must already hold the inflated layout. The generic findViewById
     * takes each field's type, so a view of the wrong class fails with ClassCastException.
     */
    public RedPacketDialogBinding(Object component, View root) {
        super(component, root, 0);
        titleText = root.findViewById(R.id.title_text);
        amountText = root.findViewById(R.id.amount_text);
        money = root.findViewById(R.id.money);
        maxText = root.findViewById(R.id.max_text);
        actionButton = root.findViewById(R.id.action_button);
        closeButton = root.findViewById(R.id.close_button);
        progressLayout = root.findViewById(R.id.progress_layout);
    }

    public static RedPacketDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached still applies the parent's layout params; with attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.libcommon_dialog_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RedPacketDialogBinding(null, root);
    }
}

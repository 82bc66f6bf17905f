/*
 * Binds the lottery red packet layout and holds its countdown, message and confirm text views,
 * each found by id when the binding is constructed.
 */
package app.award.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;

/** Binding of libcommon_fragment_lottery_red_packet. */
public class AdRewardBinding extends ViewDataBinding {

    public final TextView countdown;
    public final TextView messageText;
    public final TextView confirmButton;

    public AdRewardBinding(Object component, View root) {
        super(component, root, 0);
        // findViewById returns null for an absent id, so any of these fields may be null if the
        // layout lacks it.
        countdown = root.findViewById(R.id.countdown);
        messageText = root.findViewById(R.id.message_text);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static AdRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the inflated view is its own root; with attachToParent true, a
        // null parent throws when it is added.
        View root = inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdRewardBinding(null, root);
    }
}

/*
 * Binds the lottery red packet success layout and holds its gold view, two gold texts and close
 * button, each found once by id when the binding is constructed. inflate creates the layout, can
 * attach it, and then wraps it.
 */
package app.award.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of libcommon_fragment_lottery_red_packet_suc. */
public class RedPacketSuccessBindingBase extends ViewDataBinding {

    public final MySelfGoldView closeView;
    public final TextView goldText;
    public final TextView goldText2;
    public final ImageView closeButton;

    public RedPacketSuccessBindingBase(Object component, View root) {
        super(component, root, 0);
        // findViewById gives null for an absent id, so these fields aren't guaranteed to be
        // non-null.
        closeView = root.findViewById(R.id.close_view);
        goldText = root.findViewById(R.id.gold_text);
        goldText2 = root.findViewById(R.id.gold_text2);
        closeButton = root.findViewById(R.id.close_button);
    }

    public static RedPacketSuccessBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand; a null parent with attachToParent
        // true throws.
        View root = inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet_suc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RedPacketSuccessBindingBase(null, root);
    }
}

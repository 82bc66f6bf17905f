/*
 * Holds GameHeaderBinding, a binding written by hand that looks up each header view by id once in
 * its constructor and keeps it in a final field.
 */
package core.lib.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;

/** lib_common's bindings under the holder name the game header imports them from. */
public final class RedPacketGoldPresenter {

    /**
     * The private constructor means the outer class cannot be instantiated from outside; it only
     * groups the nested binding.
     */
    private RedPacketGoldPresenter() {
    }

    /** Binding of the game header (libcommon_fragment_header). */
    public static class GameHeaderBinding extends ViewDataBinding {

        public final View imageBackground;
        public final ImageView icon;
        public final TextView label;
        public final TextView money;
        public final TextView subtitle;
        public final TextView withdraw;
        public final TextView go2Cornucopia;

        public GameHeaderBinding(Object component, View root) {
            // The 0 tells ViewDataBinding that this binding observes no local variables.
            super(component, root, 0);
            // findViewById returns null for an id missing from root's views, so a field is null if
            // root is not the header layout.
            imageBackground = root.findViewById(R.id.image_background);
            icon = root.findViewById(R.id.icon);
            label = root.findViewById(R.id.label);
            money = root.findViewById(R.id.money);
            subtitle = root.findViewById(R.id.subtitle);
            withdraw = root.findViewById(R.id.withdraw);
            go2Cornucopia = root.findViewById(R.id.go2_cornucopia);
        }
    }
}

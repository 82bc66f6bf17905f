/*
 * Wraps the dialog's root view and finds its title, message and button-bar views once, holding
 * them as final fields; the button bar is an included layout and gets its own binding, built from
 * the view under R.id.buttons.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.base.R;

/** Binding of the common Wi-Fi dialog layout (wifi_dialog_common): title, message and its button bar. */
public class WifiDialogCommonBinding extends ViewDataBinding {

    public final WifiDialogCommonButtonsBinding buttons;
    public final TextView messageView;
    public final TextView titleView;

    protected WifiDialogCommonBinding(View root, WifiDialogCommonButtonsBinding buttons, TextView messageView, TextView titleView) {
        super(null, root, 1);
        this.buttons = buttons;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public static WifiDialogCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so root is the layout's own root whether or not
        // it is attached; attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.wifi_dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiDialogCommonBinding bind(View view) {
        return new WifiDialogCommonBinding(view, WifiDialogCommonButtonsBinding.bind(view.findViewById(R.id.buttons)),
                view.findViewById(R.id.message_view), view.findViewById(R.id.title_view));
    }
}

/*
 * Wraps the button bar's root and finds its cancel and confirm buttons once, holding them as final
 * fields; WifiDialogCommonBinding.bind builds it from the view under R.id.buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.base.R;

/** Binding of the common Wi-Fi dialog's button bar (wifi_dialog_common_buttons), included by WifiDialogCommonBinding. */
public class WifiDialogCommonButtonsBinding extends ViewDataBinding {

    public final LinearLayout buttonBar;
    public final Button cancelButton;
    public final Button confirmButton;

    protected WifiDialogCommonButtonsBinding(View root, Button cancelButton, Button confirmButton) {
        super(null, root, 0);
        // The root is itself the bar, so the included layout's root must be a LinearLayout or this
        // cast throws ClassCastException.
        this.buttonBar = (LinearLayout) root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public static WifiDialogCommonButtonsBinding bind(View view) {
        return new WifiDialogCommonButtonsBinding(view, view.findViewById(R.id.cancel_button), view.findViewById(R.id.confirm_button));
    }
}

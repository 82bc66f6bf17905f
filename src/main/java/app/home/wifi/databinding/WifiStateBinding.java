package app.home.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.wifi.R;

/** Binding of a Wi-Fi state row (wifi_item_wifi_state): why no list shows, and the button that mends it. */
public class WifiStateBinding extends ViewDataBinding {

    public final TextView actionButton;
    public final TextView statusText;

    protected WifiStateBinding(View root, TextView actionButton, TextView statusText) {
        super(null, root, 0);
        this.actionButton = actionButton;
        this.statusText = statusText;
    }

    public static WifiStateBinding bind(View view) {
        return new WifiStateBinding(view, view.findViewById(R.id.action_button), view.findViewById(R.id.status_text));
    }
}

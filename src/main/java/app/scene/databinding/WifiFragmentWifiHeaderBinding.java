/*
 * Holds the Wi-Fi header's five views, found by id once in bind, so callers use fields instead of
 * searching the tree again. No binding component is passed and zero observed fields are declared,
 * so nothing here refreshes the views; callers set their text and listeners directly.
 */
package app.scene.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the home Wi-Fi header (wifi_fragment_wifi_header): connection title and detail, status and its button. */
public class WifiFragmentWifiHeaderBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView detailText;
    public final TextView statusText;
    public final View backButton;
    public final TextView actionText;

    /**
     * The constructor is public, so other code can build the binding from views it already has.
     */
    public WifiFragmentWifiHeaderBinding(Object _bindingComponent, View _root, TextView titleText, TextView detailText,
            TextView statusText, View backButton, TextView actionText) {
        // Zero local fields: this binding observes no data.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.backButton = backButton;
        this.actionText = actionText;
    }

    /**
     * Every lookup searches inside view. A missing id leaves that field null, and a view of
     * another type under a TextView id fails the cast.
     */
    public static WifiFragmentWifiHeaderBinding bind(View view) {
        return new WifiFragmentWifiHeaderBinding(null, view,
                (TextView) view.findViewById(R.id.title_text),
                (TextView) view.findViewById(R.id.detail_text),
                (TextView) view.findViewById(R.id.status_text),
                view.findViewById(R.id.back_button),
                (TextView) view.findViewById(R.id.action_text));
    }
}

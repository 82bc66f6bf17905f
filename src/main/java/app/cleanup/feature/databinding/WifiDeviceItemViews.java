/*
 * Finds the Wi-Fi device row's single value view by id; the mapper returns this binding for
 * scenes_item_wifi_device.
 */
package app.cleanup.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a Wi-Fi device row (scenes_item_wifi_device): its value. */
public class WifiDeviceItemViews extends ViewDataBinding {

    public final TextView valueView;

    protected WifiDeviceItemViews(View root, TextView valueView) {
        super(null, root, 0);
        this.valueView = valueView;
    }

    public static WifiDeviceItemViews bind(View view) {
        // Without value_view in the layout, valueView is null.
        return new WifiDeviceItemViews(view, view.findViewById(R.id.value_view));
    }
}

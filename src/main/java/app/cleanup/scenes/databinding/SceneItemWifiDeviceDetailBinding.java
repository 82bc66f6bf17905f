/*
 * Holds a Wi-Fi device detail row's single value text, found by id under the root given to bind;
 * no other view in the row is reachable through it.
 */
package app.cleanup.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a Wi-Fi device detail row (scenes_item_wifi_device_detail): its value. */
public class SceneItemWifiDeviceDetailBinding extends ViewDataBinding {

    public final TextView valueText;

    protected SceneItemWifiDeviceDetailBinding(View root, TextView valueText) {
        super(null, root, 0);
        this.valueText = valueText;
    }

    public static SceneItemWifiDeviceDetailBinding bind(View view) {
        return new SceneItemWifiDeviceDetailBinding(view, view.findViewById(R.id.value_text));
    }
}

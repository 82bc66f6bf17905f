/*
 * Holds the network check header's scene count text and check link text, found by id under the
 * root given to bind. Its ids come from app.client.scenes.R, not the app-wide R class the cleanup
 * bindings use, so they must exist in that package's resources.
 */
package app.client.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.client.scenes.R;

/** Binding of the network check landing header (scenes_fragment_landing_header_network_check): the scene count and the check link. */
public class ScenesFragmentLandingHeaderNetworkCheckBinding extends ViewDataBinding {

    public final TextView tvSceneCount;
    public final TextView tvNetworkCheck;

    protected ScenesFragmentLandingHeaderNetworkCheckBinding(View root, TextView tvSceneCount, TextView tvNetworkCheck) {
        super(null, root, 0);
        this.tvSceneCount = tvSceneCount;
        this.tvNetworkCheck = tvNetworkCheck;
    }

    public static ScenesFragmentLandingHeaderNetworkCheckBinding bind(View view) {
        return new ScenesFragmentLandingHeaderNetworkCheckBinding(view, view.findViewById(R.id.tv_scene_count),
                view.findViewById(R.id.tv_network_check));
    }
}

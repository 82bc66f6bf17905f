/*
 * Gathers the LAN scan page's views in the constructor. Three small holders each search inside
 * their own block (toolbar_container, kc_title and status_layout), while the animation, texts and
 * list are found across the whole page. A single animation view is exposed under two field names.
 * bind only forwards the root, and no observed fields are declared, so callers update the views
 * directly.
 */
package app.scenes.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.scenes.lib.R;

/**
 * Binding of the LAN device scan page (scenes_fragment_network_check): title bar, title block, animation, the
 * connection and device count texts, the device list and the status block (its text is the ad hint).
 */
public class NetworkCheckBinding extends ViewDataBinding {

    /** The page's title bar. */
    public static class ToolbarLayout {
        public final FrameLayout toolbarContainer;
        public final Toolbar toolbar;

        /**
         * The toolbar is searched only under toolbarContainer, not across the whole page.
         */
        ToolbarLayout(FrameLayout toolbarContainer) {
            this.toolbarContainer = toolbarContainer;
            this.toolbar = toolbarContainer.findViewById(R.id.toolbar);
        }
    }

    /** The title block. */
    public static class TitleLayout {
        public final View root;
        public final TextView titleText;

        TitleLayout(View root) {
            this.root = root;
            this.titleText = root.findViewById(R.id.title_text);
        }
    }

    /** The status block and its text. */
    public static class StatusLayout {
        public final View root;
        public final TextView statusText;

        StatusLayout(View root) {
            this.root = root;
            this.statusText = root.findViewById(R.id.status_text);
        }
    }

    public final ToolbarLayout toolbarLayout;
    public final TitleLayout kcTitle;
    public final LottieAnimationView lottieView;
    /**
     * Not a second animation: it is set from lottieView, so both fields point to the same view.
     */
    public final LottieAnimationView animationView;
    public final TextView connectInfoText;
    public final TextView deviceCountText;
    public final RecyclerView deviceList;
    public final StatusLayout statusBinding;

    protected NetworkCheckBinding(View root) {
        super(null, root, 0);
        // Each holder receives whatever findViewById returns for its block id. If a block is
        // missing, that value is null, and the holder's own lookup then throws a
        // NullPointerException.
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar_container));
        kcTitle = new TitleLayout(root.findViewById(R.id.kc_title));
        lottieView = root.findViewById(R.id.lottie_view);
        // Assigned after lottieView, so the two fields hold one object.
        animationView = lottieView;
        connectInfoText = root.findViewById(R.id.connect_info_text);
        deviceCountText = root.findViewById(R.id.device_count_text);
        deviceList = root.findViewById(R.id.device_list);
        statusBinding = new StatusLayout(root.findViewById(R.id.status_layout));
    }

    public static NetworkCheckBinding bind(View view) {
        return new NetworkCheckBinding(view);
    }
}

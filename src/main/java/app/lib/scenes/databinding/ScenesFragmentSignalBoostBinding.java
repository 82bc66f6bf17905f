/*
 * Keeps the signal-boost page's views, found once by id when bind wraps an inflated root. Three
 * nested holders group the views of included blocks: each gets its block's root and finds its own
 * children inside that root only. The constructor finds each block root on the page first and
 * hands it to its holder, so every block id must exist in the layout, because a holder calls
 * findViewById on the root it is given. Views looked up directly on the page, such as the
 * animation and the progress text, are null when missing.
 */
package app.lib.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.lib.scenes.R;

/**
 * Binding of the signal-boost page (scenes_fragment_signal_boost): title bar, animation, progress text, the boost
 * hint (shown once the ad has loaded) and the tip card.
 */
public class ScenesFragmentSignalBoostBinding extends ViewDataBinding {

    /** The page's title bar. */
    public static class ToolbarLayout {
        public final View root;
        public final FrameLayout returnTop;
        public final Toolbar mToolbar;

        ToolbarLayout(View root) {
            this.root = root;
            this.returnTop = root.findViewById(R.id.return_top);
            this.mToolbar = root.findViewById(R.id.m_toolbar);
        }
    }

    /** The boost hint block and its text. */
    public static class BoostLayout {
        public final View root;
        public final TextView boostText;

        BoostLayout(View root) {
            this.root = root;
            this.boostText = root.findViewById(R.id.boost_text);
        }
    }

    /** The tip card and its text. */
    public static class TipCard {
        public final View root;
        public final TextView tipText;

        TipCard(View root) {
            this.root = root;
            this.tipText = root.findViewById(R.id.tip_text);
        }
    }

    public final ToolbarLayout toolbarLayout;
    public final LottieAnimationView lottieView;
    public final TextView tvProgress;
    public final BoostLayout boostLayout;
    /**
     * The tip card holder sits under the name flReturnCard, taken from its block's id
     * fl_return_card.
     */
    public final TipCard flReturnCard;

    protected ScenesFragmentSignalBoostBinding(View root) {
        super(null, root, 0);
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar_layout));
        lottieView = root.findViewById(R.id.lottie_view);
        tvProgress = root.findViewById(R.id.tv_progress);
        boostLayout = new BoostLayout(root.findViewById(R.id.boost_layout));
        flReturnCard = new TipCard(root.findViewById(R.id.fl_return_card));
    }

    public static ScenesFragmentSignalBoostBinding bind(View view) {
        return new ScenesFragmentSignalBoostBinding(view);
    }
}

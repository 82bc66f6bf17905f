package app.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.scenes.R;

/**
 * Binding of the cool-down page (scenes_fragment_cool_down): title bar, animation, temperature text, the task
 * list's slot and the tip block (shown as the ad hint).
 */
public class CoolDownBinding extends ViewDataBinding {

    /** The page's title bar. */
    public static class ToolbarLayout {
        public final FrameLayout toolbarBackground;
        public final Toolbar toolbar;

        ToolbarLayout(FrameLayout toolbarBackground) {
            this.toolbarBackground = toolbarBackground;
            this.toolbar = toolbarBackground.findViewById(R.id.toolbar);
        }
    }

    /** The tip block and its text. */
    public static class TipLayout {
        public final View root;
        public final TextView tipText;

        TipLayout(View root) {
            this.root = root;
            this.tipText = root.findViewById(R.id.tip_text);
        }
    }

    public final ToolbarLayout toolbarLayout;
    public final LottieAnimationView lottieView;
    public final TextView text;
    public final TipLayout tipLayout;
    public final TipLayout includedLayout;

    protected CoolDownBinding(View root) {
        super(null, root, 0);
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar_background));
        lottieView = root.findViewById(R.id.lottie_view);
        text = root.findViewById(R.id.text);
        tipLayout = new TipLayout(root.findViewById(R.id.tip_layout));
        includedLayout = tipLayout;
    }

    public static CoolDownBinding bind(View view) {
        return new CoolDownBinding(view);
    }
}

package app.scenes.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.scenes.lib.R;

/**
 * Binding of the Wi-Fi security check page (scenes_fragment_security_check): title bar, animation, progress and
 * count texts, the task list's slot, the summary line and the ad hint under it.
 */
public class SecurityCheckBinding extends ViewDataBinding {

    /** The page's title bar. */
    public static class ToolbarLayout {
        public final FrameLayout toolbarContainer;
        public final Toolbar toolbar;

        ToolbarLayout(FrameLayout toolbarContainer) {
            this.toolbarContainer = toolbarContainer;
            this.toolbar = toolbarContainer.findViewById(R.id.toolbar);
        }
    }

    /** The summary block: its text and the ad hint ([textView]) shown under it. */
    public static class SummaryLayout {
        public final View root;
        public final TextView summaryText;
        public final TextView textView;

        SummaryLayout(View root) {
            this.root = root;
            this.summaryText = root.findViewById(R.id.summary_text);
            this.textView = root.findViewById(R.id.text_view);
        }
    }

    public final ToolbarLayout toolbarLayout;
    public final LottieAnimationView lottieView;
    public final TextView progressText;
    public final TextView countText;
    public final SummaryLayout summaryLayout;
    public final SummaryLayout includeLayout;

    protected SecurityCheckBinding(View root) {
        super(null, root, 0);
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar_container));
        lottieView = root.findViewById(R.id.lottie_view);
        progressText = root.findViewById(R.id.progress_text);
        countText = root.findViewById(R.id.count_text);
        summaryLayout = new SummaryLayout(root.findViewById(R.id.summary_layout));
        includeLayout = summaryLayout;
    }

    public static SecurityCheckBinding bind(View view) {
        return new SecurityCheckBinding(view);
    }
}

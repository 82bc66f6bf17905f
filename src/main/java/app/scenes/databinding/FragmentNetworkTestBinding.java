package app.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.scenes.R;

/**
 * Binding of the speed test page (scenes_fragment_network_test): title bar, network name, gauge animation, speed
 * and hint texts, the task list's slot and the content block (its second text is the ad hint).
 */
public class FragmentNetworkTestBinding extends ViewDataBinding {

    /** The page's title bar. */
    public static class ToolbarLayout {
        public final FrameLayout toolbarContainer;
        public final Toolbar toolbar;

        ToolbarLayout(FrameLayout toolbarContainer) {
            this.toolbarContainer = toolbarContainer;
            this.toolbar = toolbarContainer.findViewById(R.id.toolbar);
        }
    }

    /** The content block: its text and the ad hint. */
    public static class ContentLayout {
        public final View root;
        public final TextView contentText;
        public final TextView textView;

        ContentLayout(View root) {
            this.root = root;
            this.contentText = root.findViewById(R.id.content_text);
            this.textView = root.findViewById(R.id.text_view);
        }
    }

    public final ToolbarLayout toolbarLayout;
    public final TextView networkNameText;
    public final LottieAnimationView lottieView;
    public final TextView speedText;
    public final TextView hintText;
    public final FrameLayout taskLayout;
    public final ContentLayout contentLayout;
    public final ContentLayout includeLayout;

    protected FragmentNetworkTestBinding(View root) {
        super(null, root, 0);
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar_container));
        networkNameText = root.findViewById(R.id.network_name_text);
        lottieView = root.findViewById(R.id.lottie_view);
        speedText = root.findViewById(R.id.speed_text);
        hintText = root.findViewById(R.id.hint_text);
        taskLayout = root.findViewById(R.id.task_layout);
        contentLayout = new ContentLayout(root.findViewById(R.id.content_layout));
        includeLayout = contentLayout;
    }

    public static FragmentNetworkTestBinding bind(View view) {
        return new FragmentNetworkTestBinding(view);
    }
}

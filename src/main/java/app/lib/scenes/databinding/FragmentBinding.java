package app.lib.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.lib.scenes.R;

/**
 * Binding of the junk scan page (scenes_fragment_junk): title bar, animation with the size, unit and tip, the
 * task list's slot, the description block and the message block (shown once the ad has loaded).
 */
public class FragmentBinding extends ViewDataBinding {

    /** The page's title bar. */
    public static class LayoutTitle {
        public final View rlTitle;
        public final Toolbar tlTitle;

        LayoutTitle(View rlTitle) {
            this.rlTitle = rlTitle;
            this.tlTitle = rlTitle.findViewById(R.id.tl_title);
        }
    }

    /** The description block. */
    public static class LayoutText {
        public final View root;
        public final TextView tvDesc;

        LayoutText(View root) {
            this.root = root;
            this.tvDesc = root.findViewById(R.id.tv_desc);
        }
    }

    /** The message block. */
    public static class Content {
        public final View root;
        public final TextView messageView;

        Content(View root) {
            this.root = root;
            this.messageView = root.findViewById(R.id.message_view);
        }
    }

    public final LayoutTitle layoutTitle;
    public final LottieAnimationView lottieView;
    public final TextView tvSize;
    public final TextView tvUnit;
    public final TextView sizeTipView;
    public final LayoutText layoutText;
    public final Content content;

    protected FragmentBinding(View root) {
        super(null, root, 0);
        layoutTitle = new LayoutTitle(root.findViewById(R.id.rl_title));
        lottieView = root.findViewById(R.id.lottie_view);
        tvSize = root.findViewById(R.id.tv_size);
        tvUnit = root.findViewById(R.id.tv_unit);
        sizeTipView = root.findViewById(R.id.size_tip_view);
        layoutText = new LayoutText(root.findViewById(R.id.layout_text));
        content = new Content(root.findViewById(R.id.content));
    }

    public static FragmentBinding bind(View view) {
        return new FragmentBinding(view);
    }
}

/*
 * Keeps the one-key clean layout's views, found once by id when bind wraps an inflated root, with
 * no binding component and no observed fields. The root itself serves as clContent, and the five
 * other views come from findViewById, so an id absent from the layout leaves its field null.
 */
package app.lib.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.lib.scenes.R;

/**
 * Binding of the one-key clean landing content (scenes_fragment_landing_content_one_key_clean): animation, title,
 * description, the next scene's subtitle and its button.
 */
public class OneKeyCleanBinding extends ViewDataBinding {

    public final ConstraintLayout clContent;
    public final LottieAnimationView lottieView;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView tvSubtitle;
    public final TextView tvScene;

    protected OneKeyCleanBinding(View root) {
        super(null, root, 0);
        // The root must be a ConstraintLayout, since any other root type makes this cast throw
        // ClassCastException.
        clContent = (ConstraintLayout) root;
        lottieView = root.findViewById(R.id.lottie_view);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDesc = root.findViewById(R.id.tv_desc);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        tvScene = root.findViewById(R.id.tv_scene);
    }

    public static OneKeyCleanBinding bind(View view) {
        return new OneKeyCleanBinding(view);
    }
}

/*
 * Binds the animation page's views in one pass. Two fields are nested bindings built over included
 * views, and the others are taken directly by id. Callers read the fields after bind; nothing here
 * updates them.
 */
package app.scenes.anim;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.scenes.R;
import app.scenes.databinding.ContentAdBinding;
import app.scenes.databinding.TitleAppBinding;

/** Binding of the scene animation page (scenes_fragment_scenes_anim) with its two included parts. */
public class SceneAnimBinding extends ViewDataBinding {

    public final TitleAppBinding tbTitleApp;
    public final LottieAnimationView lottieView;
    public final TextView tvTitle;
    /**
     * Comes from the view with id task_layout, so the field name and the id differ.
     */
    public final FrameLayout flTaskFragment;
    public final ContentAdBinding llContentAd;

    protected SceneAnimBinding(View root, TitleAppBinding tbTitleApp, LottieAnimationView lottieView,
            TextView tvTitle, FrameLayout flTaskFragment, ContentAdBinding llContentAd) {
        super(null, root, 0);
        this.tbTitleApp = tbTitleApp;
        this.lottieView = lottieView;
        this.tvTitle = tvTitle;
        this.flTaskFragment = flTaskFragment;
        this.llContentAd = llContentAd;
    }

    public static SceneAnimBinding bind(View view) {
        // Both nested bindings are built before the outer constructor runs. Each searches for its
        // views only inside its own included root, tb_title_app or ll_content_ad.
        return new SceneAnimBinding(view, TitleAppBinding.bind(view.findViewById(R.id.tb_title_app)),
                view.findViewById(R.id.lottie_view), view.findViewById(R.id.tv_title),
                view.findViewById(R.id.task_layout), ContentAdBinding.bind(view.findViewById(R.id.ll_content_ad)));
    }
}

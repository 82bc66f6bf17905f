/*
 * Keeps the news landing body's root as its container, with no id lookup.
 */
package app.clean.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** Binding of the news landing body (scenes_fragment_landing_content_news): the news list's container. */
public class ScenesFragmentLandingContentNewsBinding extends ViewDataBinding {

    public final FrameLayout landingContentNews;

    protected ScenesFragmentLandingContentNewsBinding(View root) {
        super(null, root, 0);
        // The root itself is the container, so this throws ClassCastException when the root is not
        // a FrameLayout.
        this.landingContentNews = (FrameLayout) root;
    }

    public static ScenesFragmentLandingContentNewsBinding bind(View view) {
        return new ScenesFragmentLandingContentNewsBinding(view);
    }
}

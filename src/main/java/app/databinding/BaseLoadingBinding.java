/*
 * Base for the loading layout binding: a frame for content, the loading progress bar and the root
 * layout, all supplied by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Views of the loading layout, as its binding's base. */
public abstract class BaseLoadingBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final ProgressBar loadingPb;
    public final ConstraintLayout rootLayout;

    /**
     * The views are stored as given; none is checked for null.
     */
    public BaseLoadingBinding(Object obj, View view, int i, FrameLayout containerLayout, ProgressBar loadingPb, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.containerLayout = containerLayout;
        this.loadingPb = loadingPb;
        this.rootLayout = rootLayout;
    }
}

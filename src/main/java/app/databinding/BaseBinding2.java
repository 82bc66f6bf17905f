/*
 * Base for the author item binding. It holds the author and title text views, the preview image
 * and the root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.kits.textscale.TextScaleTextView;

/** Views of the author item layout, as its binding's base. */
public abstract class BaseBinding2 extends ViewDataBinding {
    public final TextScaleTextView itemAuthorTv;
    public final ImageView itemPreIv;
    public final TextScaleTextView itemTitleTv;
    public final ConstraintLayout rootLayout;

    /**
     * The int goes to ViewDataBinding unchanged; subclasses supply the views in the order author,
     * preview, title, root.
     */
    public BaseBinding2(Object obj, View view, int i, TextScaleTextView itemAuthorTv, ImageView itemPreIv, TextScaleTextView itemTitleTv, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.itemAuthorTv = itemAuthorTv;
        this.itemPreIv = itemPreIv;
        this.itemTitleTv = itemTitleTv;
        this.rootLayout = rootLayout;
    }
}

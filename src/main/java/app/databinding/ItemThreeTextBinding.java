/*
 * Abstract binding for an item with title, preview and author views, all TextScaleTextView, plus
 * the root ConstraintLayout, each copied into a public final field.
 */
package app.databinding;

import android.view.View;

import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemThreeTextBinding extends ViewDataBinding {
    public final TextScaleTextView authorView;
    public final ConstraintLayout rootLayout;
    public final TextScaleTextView preView;
    public final TextScaleTextView titleView;
    /**
     * Unlike ItemTwoTextBinding, preView here is a text view, not an ImageView.
     */
    public ItemThreeTextBinding(Object obj, View view, int i, TextScaleTextView titleView, TextScaleTextView preView, TextScaleTextView authorView, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.titleView = titleView;
        this.preView = preView;
        this.authorView = authorView;
        this.rootLayout = rootLayout;
    }
}

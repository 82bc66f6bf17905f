/*
 * Abstract binding for an item with title and author texts, a preview ImageView and the root
 * ConstraintLayout, each stored in a public final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTwoTextBinding extends ViewDataBinding {
    public final TextScaleTextView authorView;
    public final ConstraintLayout rootLayout;
    public final ImageView preView;
    public final TextScaleTextView titleView;
    /**
     * obj, view and i go to ViewDataBinding; the four views follow in title, preview, author, root
     * order.
     */
    public ItemTwoTextBinding(Object obj, View view, int i, TextScaleTextView titleView, ImageView preView, TextScaleTextView authorView, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.titleView = titleView;
        this.preView = preView;
        this.authorView = authorView;
        this.rootLayout = rootLayout;
    }
}

/*
 * Abstract binding for an item with a title, three icons and an info row, holding seven views as
 * public final fields. The constructor passes obj, view and i to ViewDataBinding and copies each
 * remaining argument into the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
    public final TextScaleTextView infoText;
    public final LinearLayout infoLayout;
    public final ImageView firstIcon;
    public final ConstraintLayout rootLayout;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextScaleTextView titleView;
    /**
     * Argument order differs from field order, so subclasses must pass views in the order of this
     * signature.
     */
    public ItemImageBinding(Object obj, View view, int i, TextScaleTextView titleView, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout infoLayout, TextScaleTextView infoText, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.titleView = titleView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.rootLayout = rootLayout;
    }
}

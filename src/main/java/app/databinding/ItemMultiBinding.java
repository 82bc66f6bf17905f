/*
 * Abstract binding for a multi-part item: a title, an action button, two icons, two more titles
 * and the root layout, kept as seven public final fields. The constructor passes obj, view and i
 * to ViewDataBinding and copies each view argument into its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.tz.gg.kits.textscale.TextScaleButton;
import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMultiBinding extends ViewDataBinding {
    public final TextScaleButton actionButton;
    public final ImageView firstIcon;
    public final ConstraintLayout rootLayout;
    public final ImageView secondIcon;
    public final TextScaleTextView secondTitle;
    public final TextScaleTextView thirdTitle;
    public final TextScaleTextView titleView;
    /**
     * Views must come in this signature's order, which alternates titles and icons after the
     * button.
     */
    public ItemMultiBinding(Object obj, View view, int i, TextScaleTextView titleView, TextScaleButton actionButton, ImageView firstIcon, TextScaleTextView secondTitle, ImageView secondIcon, TextScaleTextView thirdTitle, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.firstIcon = firstIcon;
        this.secondTitle = secondTitle;
        this.secondIcon = secondIcon;
        this.thirdTitle = thirdTitle;
        this.rootLayout = rootLayout;
    }
}

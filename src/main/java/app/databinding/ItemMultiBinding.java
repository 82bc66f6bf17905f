package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMultiBinding extends ViewDataBinding {
    public final FontScaleButton actionButton;
    public final ImageView firstIcon;
    public final ConstraintLayout rootLayout;
    public final ImageView secondIcon;
    public final FontScaleTextView secondTitle;
    public final FontScaleTextView thirdTitle;
    public final FontScaleTextView titleView;
    public ItemMultiBinding(Object obj, View view, int i, FontScaleTextView titleView, FontScaleButton actionButton, ImageView firstIcon, FontScaleTextView secondTitle, ImageView secondIcon, FontScaleTextView thirdTitle, ConstraintLayout rootLayout) {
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

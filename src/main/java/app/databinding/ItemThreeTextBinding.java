package app.databinding;

import android.view.View;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemThreeTextBinding extends ViewDataBinding {
    public final FontScaleTextView authorView;
    public final ConstraintLayout rootLayout;
    public final FontScaleTextView preView;
    public final FontScaleTextView titleView;
    public ItemThreeTextBinding(Object obj, View view, int i, FontScaleTextView titleView, FontScaleTextView preView, FontScaleTextView authorView, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.titleView = titleView;
        this.preView = preView;
        this.authorView = authorView;
        this.rootLayout = rootLayout;
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTwoTextBinding extends ViewDataBinding {
    public final FontScaleTextView authorView;
    public final ConstraintLayout rootLayout;
    public final ImageView preView;
    public final FontScaleTextView titleView;
    public ItemTwoTextBinding(Object obj, View view, int i, FontScaleTextView titleView, ImageView preView, FontScaleTextView authorView, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.titleView = titleView;
        this.preView = preView;
        this.authorView = authorView;
        this.rootLayout = rootLayout;
    }
}

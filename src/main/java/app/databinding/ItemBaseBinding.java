/*
 * Abstract item binding that keeps only the root ConstraintLayout for subclasses such as
 * ImageTextBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public ItemBaseBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
    }
    /**
     * Assigned in the constructor above; ImageTextBinding clears its tag after super returns.
     */
    public final ConstraintLayout rootLayout;
}

/*
 * Gives typed access to the first guide item's image, inflated from the module's own R resources;
 * the binding observes nothing.
 */
package app.ui.module.quavilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.module.quavilor.R;

/** Binding of the first guide's item (item_guide_first): its image. */
public class ItemGuideFirstBinding extends ViewDataBinding {

    public final ImageView guideImage;

    protected ItemGuideFirstBinding(View root, ImageView guideImage) {
        super(null, root, 0);
        this.guideImage = guideImage;
    }

    public static ItemGuideFirstBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the layout root's layout attributes get no LayoutParams; the
        // caller must supply them when adding the view.
        return bind(inflater.inflate(R.layout.item_guide_first, null, false));
    }

    public static ItemGuideFirstBinding bind(View view) {
        return new ItemGuideFirstBinding(view, view.findViewById(R.id.guide_image));
    }
}

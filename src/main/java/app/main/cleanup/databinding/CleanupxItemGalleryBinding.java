/*
 * Wraps a gallery page's root with its image and overlay views, which bind finds by id and the
 * constructor stores. A missing id leaves the field null, and a view of another class throws
 * ClassCastException.
 */
package app.main.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a photo gallery page (cleanupx_item_gallery): the image and the video overlay. */
public class CleanupxItemGalleryBinding extends ViewDataBinding {

    public final ImageView image;
    public final View overlay;

    protected CleanupxItemGalleryBinding(View root, ImageView image, View overlay) {
        super(null, root, 0);
        this.image = image;
        this.overlay = overlay;
    }

    public static CleanupxItemGalleryBinding bind(View view) {
        return new CleanupxItemGalleryBinding(view, view.findViewById(R.id.image), view.findViewById(R.id.overlay));
    }
}

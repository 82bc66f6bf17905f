/*
 * Keeps a preview page's image and overlay views, found by the ids image and overlay in bind and
 * stored by the constructor. A missing id gives null, and a view of the wrong class makes bind
 * throw ClassCastException.
 */
package app.main.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a recycle-bin preview page (cleanupx_item_gallery_preview): the image and the video overlay. */
public class CleanupxItemGalleryPreviewBinding extends ViewDataBinding {

    public final ImageView image;
    public final View overlay;

    protected CleanupxItemGalleryPreviewBinding(View root, ImageView image, View overlay) {
        super(null, root, 0);
        this.image = image;
        this.overlay = overlay;
    }

    public static CleanupxItemGalleryPreviewBinding bind(View view) {
        return new CleanupxItemGalleryPreviewBinding(view, view.findViewById(R.id.image), view.findViewById(R.id.overlay));
    }
}

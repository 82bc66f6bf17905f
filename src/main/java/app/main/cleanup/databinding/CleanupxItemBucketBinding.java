/*
 * Wraps an album row's root with its five child views, which bind finds by id and the constructor
 * stores, with no binding component or observed field. An id missing from the layout leaves its
 * field null.
 */
package app.main.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of an album row (cleanupx_item_bucket): the cover or the empty cover, the name and the path mark. */
public class CleanupxItemBucketBinding extends ViewDataBinding {

    public final View emptyCover;
    public final View coverLayout;
    public final ImageView coverImage;
    public final TextView nameText;
    public final View pathMark;

    protected CleanupxItemBucketBinding(View root, View emptyCover, View coverLayout, ImageView coverImage,
            TextView nameText, View pathMark) {
        super(null, root, 0);
        this.emptyCover = emptyCover;
        this.coverLayout = coverLayout;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.pathMark = pathMark;
    }

    public static CleanupxItemBucketBinding bind(View view) {
        // Each findViewById result is cast to its parameter's type, so a view of another class
        // throws ClassCastException here.
        return new CleanupxItemBucketBinding(view, view.findViewById(R.id.empty_cover),
                view.findViewById(R.id.cover_layout), view.findViewById(R.id.cover_image),
                view.findViewById(R.id.name_text), view.findViewById(R.id.path_mark));
    }
}

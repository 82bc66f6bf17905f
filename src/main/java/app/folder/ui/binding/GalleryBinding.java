/*
 * Finds the gallery screen's nine views by id once and holds them as final fields; inflate builds
 * the screen from cleanupx_activity_gallery and hands its root to bind.
 */
package app.folder.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the photo gallery screen (cleanupx_activity_gallery). */
public class GalleryBinding extends ViewDataBinding {

    public final ImageView back;
    public final TextView textView;
    public final TextView countText;
    /**
     * The recycled entry is a TextView, not a Button, unlike deleteButton.
     */
    public final TextView recycledButton;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final RecyclerView thumbnailList;
    public final TextView summary;
    public final Button deleteButton;

    protected GalleryBinding(View root, ImageView back, TextView textView, TextView countText, TextView recycledButton,
            RecyclerView recyclerView, View emptyView, RecyclerView thumbnailList, TextView summary, Button deleteButton) {
        super(null, root, 0);
        this.back = back;
        this.textView = textView;
        this.countText = countText;
        this.recycledButton = recycledButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.thumbnailList = thumbnailList;
        this.summary = summary;
        this.deleteButton = deleteButton;
    }

    /**
     * Inflated without a parent, so no layout params are made from the root's layout_ attributes;
     * the view gets its params where it is later added.
     */
    public static GalleryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cleanupx_activity_gallery, null, false));
    }

    public static GalleryBinding bind(View view) {
        // Ids and fields are matched by argument order, and the names differ: gallery_title fills
        // textView, gallery_list fills recyclerView and gallery_thumbnails fills thumbnailList, so
        // reordering either list pairs the wrong views.
        return new GalleryBinding(view, view.findViewById(R.id.gallery_back), view.findViewById(R.id.gallery_title),
                view.findViewById(R.id.gallery_count), view.findViewById(R.id.gallery_recycled),
                view.findViewById(R.id.gallery_list), view.findViewById(R.id.gallery_empty),
                view.findViewById(R.id.gallery_thumbnails), view.findViewById(R.id.gallery_summary),
                view.findViewById(R.id.gallery_delete));
    }
}

/*
 * Finds a media cell's four views by id once and holds them as final fields, so an adapter reads
 * them without searching again; inflate builds the cell from cleanup_item_media_child and hands
 * the result to bind.
 */
package app.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a media grid cell (cleanup_item_media_child): thumbnail, badge, check box, size. */
public class CleanupItemMediaChildBinding extends ViewDataBinding {

    public final ImageView thumb;
    /**
     * The badge and check box are plain Views, so only View methods such as visibility apply to
     * them without a cast.
     */
    public final View badge;
    public final View selectBox;
    public final TextView sizeText;

    protected CleanupItemMediaChildBinding(View root, ImageView thumb, View badge, View selectBox, TextView sizeText) {
        // No binding component and zero observable fields.
        super(null, root, 0);
        this.thumb = thumb;
        this.badge = badge;
        this.selectBox = selectBox;
        this.sizeText = sizeText;
    }

    public static CleanupItemMediaChildBinding bind(View view) {
        return new CleanupItemMediaChildBinding(view,
                view.findViewById(R.id.thumb),
                view.findViewById(R.id.badge),
                view.findViewById(R.id.select_box),
                view.findViewById(R.id.size_text));
    }

    public static CleanupItemMediaChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.cleanup_item_media_child, parent, attachToParent));
    }
}

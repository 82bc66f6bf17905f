/*
 * Binds a document row layout and exposes its icon, name, info, delete and check views as fields.
 * bind looks each view up by id on the given view, and inflate creates the row and then binds it.
 */
package app.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a document row (cleanup_item_child_document): icon, name, size, check box. */
public class TaskDataResponse extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView nameView;
    public final TextView infoView;
    public final FrameLayout deleteView;
    public final View checkView;

    protected TaskDataResponse(View root, ImageView iconView, TextView nameView, TextView infoView, FrameLayout deleteView, View checkView) {
        super(null, root, 0);
        this.iconView = iconView;
        this.nameView = nameView;
        this.infoView = infoView;
        this.deleteView = deleteView;
        this.checkView = checkView;
    }

    public static TaskDataResponse bind(View view) {
        // findViewById returns null for an id the view lacks, so a field can end up null instead
        // of the call failing.
        return new TaskDataResponse(view,
                view.findViewById(R.id.icon_view),
                view.findViewById(R.id.name_view),
                view.findViewById(R.id.info_view),
                view.findViewById(R.id.delete_view),
                view.findViewById(R.id.check_view));
    }

    public static TaskDataResponse inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater. When it is true and a parent is given, the
        // inflater returns the parent, and bind then looks the ids up from that parent.
        return bind(inflater.inflate(R.layout.cleanup_item_child_document, parent, attachToParent));
    }
}

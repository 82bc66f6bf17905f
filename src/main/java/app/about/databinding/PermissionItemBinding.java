/*
 * Binds one permission row. The constructor finds the icon and the two text views by id, and
 * setItem stores a LinkInfo and marks the binding dirty. executeBindings later copies the item's
 * type, title and description into those views.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.about.links.LinkInfo;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of permission_item (one permission of the welcome dialog): icon, name, description from the item. */
public class PermissionItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvDesc;
    /**
     * Set to one when an item waits to be shown and to zero once executeBindings runs;
     * hasPendingBindings reads it.
     */
    private long dirtyFlags;
    private LinkInfo item;

    protected PermissionItemBinding(View root) {
        // Passes no component and zero observed fields.
        super(null, root, 0);
        this.ivIcon = root.findViewById(R.id.iv_icon);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvDesc = root.findViewById(R.id.tv_desc);
    }

    public void setItem(LinkInfo item) {
        this.item = item;
        dirtyFlags = 1;
        // Schedules executeBindings instead of writing the views at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    protected void executeBindings() {
        dirtyFlags = 0;
        // A null item leaves the views as they were.
        if (item == null) return;
        // The type serves as the icon's drawable id; zero keeps the icon's current image.
        if (item.getType() != 0) ivIcon.setImageResource(item.getType());
        tvName.setText(item.getTitle());
        tvDesc.setText(item.getDescription());
    }

    /**
     * Inflates permission_item, then finds its views through bind.
     */
    public static PermissionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.permission_item, parent, attachToParent));
    }

    public static PermissionItemBinding bind(View view) {
        return new PermissionItemBinding(view);
    }
}

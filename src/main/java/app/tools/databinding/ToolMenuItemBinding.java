/*
 * Holds a tile's root view along with its icon and title children, which bind looks up by id.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tools.R;

/** Binding of a tools grid tile (cleanupx_tools_item_menu): its background, icon and title. */
public class ToolMenuItemBinding extends ViewDataBinding {

    public final View background;
    public final ImageView icon;
    public final TextView title;

    protected ToolMenuItemBinding(View root, ImageView icon, TextView title) {
        // There is no binding component and no observed fields, so the base class gets null and 0.
        super(null, root, 0);
        this.background = root;
        this.icon = icon;
        this.title = title;
    }

    public static ToolMenuItemBinding bind(View view) {
        // findViewById returns null when the view has no child with that id, so icon or title may
        // be null.
        return new ToolMenuItemBinding(view, view.findViewById(R.id.icon), view.findViewById(R.id.title));
    }
}

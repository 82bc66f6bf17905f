/*
 * Finds a security point row's four views by id and keeps them in final fields, with no data
 * variable; it uses the cleanup module's own R.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.R;

/** Binding of a security point row (cleanup_item_point): icon, title, description and the fix button. */
public class CleanupItemPointBinding extends ViewDataBinding {

    public final TextView actionButton;
    public final TextView description;
    public final ImageView icon;
    public final TextView title;

    /**
     * Three of the arguments are TextViews, so their order must follow bind's call.
     */
    protected CleanupItemPointBinding(View root, TextView actionButton, TextView description, ImageView icon,
            TextView title) {
        super(null, root, 0);
        this.actionButton = actionButton;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    public static CleanupItemPointBinding bind(View view) {
        // actionButton comes from the id fixit_btn, not action_button; the field and id names
        // differ.
        return new CleanupItemPointBinding(view, view.findViewById(R.id.fixit_btn), view.findViewById(R.id.description),
                view.findViewById(R.id.icon), view.findViewById(R.id.title));
    }
}

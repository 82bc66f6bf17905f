/*
 * Finds a landing guide row's four views by id into final fields, with no data variable; the
 * mapper returns it for scenes_item_landing_guide.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.R;

/** Binding of a landing guide row (scenes_item_landing_guide): icon, subtitle, description and action button. */
public class LandingGuideBinding extends ViewDataBinding {

    public final TextView actionButton;
    public final TextView description;
    public final ImageView icon;
    public final TextView subtitle;

    /**
     * actionButton, description and subtitle are all TextViews, so a swapped argument would still
     * compile; bind passes them in constructor order.
     */
    protected LandingGuideBinding(View root, TextView actionButton, TextView description, ImageView icon,
            TextView subtitle) {
        super(null, root, 0);
        this.actionButton = actionButton;
        this.description = description;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    /**
     * Missing ids give null fields.
     */
    public static LandingGuideBinding bind(View view) {
        return new LandingGuideBinding(view, view.findViewById(R.id.action_button), view.findViewById(R.id.description),
                view.findViewById(R.id.icon), view.findViewById(R.id.subtitle));
    }
}

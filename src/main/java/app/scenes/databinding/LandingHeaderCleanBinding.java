/*
 * Holds the clean header's title and subtitle, each found by id under the view given to bind.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scenes.R;

/** Binding of the clean landing header (scenes_fragment_landing_header_clean): its title and subtitle. */
public class LandingHeaderCleanBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final TextView tvSubtitle;

    /**
     * The constructor is protected, so instances are created through bind.
     */
    protected LandingHeaderCleanBinding(View root, TextView tvTitle, TextView tvSubtitle) {
        super(null, root, 0);
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public static LandingHeaderCleanBinding bind(View view) {
        // Uses the same tv_title and tv_subtitle ids as the default header, so only the layout
        // passed in decides which header these fields refer to.
        return new LandingHeaderCleanBinding(view, view.findViewById(R.id.tv_title), view.findViewById(R.id.tv_subtitle));
    }
}

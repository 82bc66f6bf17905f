/*
 * Wraps the report landing body's root and finds its one button by id, using the scenes module's
 * own R.
 */
package app.clean.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.clean.scenes.R;

/** Binding of the report landing body (scenes_fragment_landing_content_report): its next-scene button. */
public class LandingContentReportBinding extends ViewDataBinding {

    public final TextView actionText;

    protected LandingContentReportBinding(View root, TextView actionText) {
        // No component and no observable fields; only the view reference is kept.
        super(null, root, 0);
        this.actionText = actionText;
    }

    public static LandingContentReportBinding bind(View view) {
        // A layout without action_text leaves actionText null.
        return new LandingContentReportBinding(view, view.findViewById(R.id.action_text));
    }
}

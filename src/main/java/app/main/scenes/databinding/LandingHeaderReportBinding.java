/*
 * Gives typed access to eleven child views of the report landing header: nine text views and two
 * frame layouts. bind looks each one up once by id and passes it to the constructor, which keeps
 * it in a final field. Nothing is observed by data binding, so whoever holds the binding writes to
 * these views directly.
 */
package app.main.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.scenes.R;

/** Binding of the report landing header (scenes_fragment_landing_header_report): values, levels and effect. */
public class LandingHeaderReportBinding extends ViewDataBinding {

    public final TextView tvSceneName;
    public final TextView tvCurrentValue;
    public final TextView tvProgress;
    public final TextView tvBaseValue;
    public final TextView tvRandomValue;
    public final TextView tvMin;
    public final TextView tvMedium;
    public final TextView tvMax;
    public final FrameLayout layoutEffect;
    public final TextView tvEffectName;
    public final FrameLayout layoutGuide;

    /**
     * Most parameters share the type TextView, so a swapped pair still compiles. bind must pass
     * the ids in exactly this order, and a new view needs its parameter, field and argument added
     * at matching places.
     */
    protected LandingHeaderReportBinding(View root, TextView tvSceneName, TextView tvCurrentValue,
            TextView tvProgress, TextView tvBaseValue, TextView tvRandomValue, TextView tvMin, TextView tvMedium,
            TextView tvMax, FrameLayout layoutEffect, TextView tvEffectName, FrameLayout layoutGuide) {
        // Passes no binding component and zero local fields, so the base class observes nothing
        // and never rewrites these views.
        super(null, root, 0);
        this.tvSceneName = tvSceneName;
        this.tvCurrentValue = tvCurrentValue;
        this.tvProgress = tvProgress;
        this.tvBaseValue = tvBaseValue;
        this.tvRandomValue = tvRandomValue;
        this.tvMin = tvMin;
        this.tvMedium = tvMedium;
        this.tvMax = tvMax;
        this.layoutEffect = layoutEffect;
        this.tvEffectName = tvEffectName;
        this.layoutGuide = layoutGuide;
    }

    public static LandingHeaderReportBinding bind(View view) {
        // Each lookup searches the whole tree under view; an id missing from the inflated layout
        // yields a null field rather than an error here.
        return new LandingHeaderReportBinding(view, view.findViewById(R.id.tv_scene_name),
                view.findViewById(R.id.tv_current_value), view.findViewById(R.id.tv_progress),
                view.findViewById(R.id.tv_base_value), view.findViewById(R.id.tv_random_value),
                view.findViewById(R.id.tv_min), view.findViewById(R.id.tv_medium), view.findViewById(R.id.tv_max),
                view.findViewById(R.id.layout_effect), view.findViewById(R.id.tv_effect_name),
                view.findViewById(R.id.layout_guide));
    }
}

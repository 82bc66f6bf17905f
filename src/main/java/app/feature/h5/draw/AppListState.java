package app.feature.h5.draw;

import com.tz.dln.h5play.R;

/** h5play's layout ids under the name its binding mapper uses. */
public final class AppListState {

    public static final int layout_h5_draw_ep = R.layout.layout_h5_draw_ep;

    private AppListState() {
    }
}

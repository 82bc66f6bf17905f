package app.module.scratch.ui;

import com.mc.cpyr.module_mirorio.R;

/** module_mirorio's layout ids under the name its binding mapper uses. */
public final class AppListState {

    public static final int game_scratch_fragment_mirorio = R.layout.game_scratch_fragment_mirorio;
    public static final int scratch_layout_mirorio = R.layout.scratch_layout_mirorio;

    private AppListState() {
    }
}

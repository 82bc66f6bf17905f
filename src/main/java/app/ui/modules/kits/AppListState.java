package app.ui.modules.kits;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Layout ids of the kits module (its tab home and tab item). */
public final class AppListState {

    public static final int kits__layout_tab_home = R.layout.kits__layout_tab_home;
    public static final int kits_item_tab = R.layout.kits_item_tab;

    private AppListState() {
    }
}

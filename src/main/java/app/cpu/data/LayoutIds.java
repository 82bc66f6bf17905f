package app.cpu.data;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

    public static final int ec__layout_empty_screen = R.layout.ec__layout_empty_screen;
    public static final int cs__popupwindow_settings = R.layout.cs__popupwindow_settings;

    private LayoutIds() {
    }
}

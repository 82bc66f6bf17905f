/*
 * Copies three scene row layout ids from the app's R class into int constants; the private
 * constructor means the class only ever holds them.
 */
package app.cleanup.scenes;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Layout ids of the scene rows.
 */
public final class LayoutRes {

    public static final int scenes_item_home_footer = R.layout.scenes_item_home_footer;

    public static final int scenes_item_task = R.layout.scenes_item_task;

    public static final int scenes_item_wifi_device_detail = R.layout.scenes_item_wifi_device_detail;

    private LayoutRes() {
    }
}

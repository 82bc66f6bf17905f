package app.cleanup.ui;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Layout ids of the delay rows.
 */
public final class LayoutRes {

    public static final int scenes_item_host_delay = R.layout.scenes_item_host_delay;

    private LayoutRes() {
    }
}

package app.cleanup.feature;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Layout ids of the security check and Wi-Fi device rows.
 */
public final class LayoutRes {

    public static final int scenes_item_security_check = R.layout.scenes_item_security_check;

    public static final int scenes_item_wifi_device = R.layout.scenes_item_wifi_device;

    private LayoutRes() {
    }
}

/*
 * Republishes one layout id from the app's R class as a constant.
 */
package app;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Layout ids.
 */
public final class LayoutRes {

    public static final int cleanupx_open_tools_failure = R.layout.cleanupx_open_tools_failure;

    private LayoutRes() {
    }
}

package app;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * View ids.
 */
public final class ViewIds {

    public static final int button = R.id.button;

    private ViewIds() {
    }
}

package app.cleanup.scenes;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * String ids of the scene rows.
 */
public final class StringRes {

    public static final int app_name = R.string.app_name;

    private StringRes() {
    }
}

/*
 * Republishes five view ids from the app's R class as constants in a single holder.
 */
package app;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * View ids.
 */
public final class ViewIds {

    public static final int button = R.id.button;
    public static final int percent = R.id.percent;
    public static final int percent_icon = R.id.percent_icon;
    public static final int rootView = R.id.rootView;
    public static final int container_layout = R.id.container_layout;

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private ViewIds() {
    }
}

package app.scenes.lib;

/**
 * Layout ids of the LAN device scan page.
 */
public final class LayoutRes {

    public static final int scenes_fragment_network_check = R.layout.scenes_fragment_network_check;

    private LayoutRes() {
    }
}

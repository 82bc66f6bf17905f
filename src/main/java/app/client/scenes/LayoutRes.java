package app.client.scenes;

/**
 * Layout ids of the network check scene.
 */
public final class LayoutRes {

    public static final int scenes_fragment_landing_header_network_check = R.layout.scenes_fragment_landing_header_network_check;

    private LayoutRes() {
    }
}

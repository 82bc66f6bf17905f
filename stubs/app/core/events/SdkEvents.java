// Stand-in for the VIMedia SDK's event hub (no public artifact): the SDK never becomes ready, so the listener is never told.
package app.core.events;

public class SdkEvents {
    /** Told when the SDK is ready. */
    public interface Listener {
        void onReady();
    }

    private static final SdkEvents INSTANCE = new SdkEvents();
    private Listener listener;

    public static SdkEvents getInstance() { return INSTANCE; }

    public Listener getListener() { return listener; }

    public void setListener(Listener listener) { this.listener = listener; }
}

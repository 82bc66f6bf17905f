// Stand-in for the loading-state library (z.hol.loadingstate, not served by a registry): the listener its layouts
// tell when the user taps the empty or the error view to load again.
package z.hol.loadingstate;

public class LoadingStateLayout {

    /** Told which state view was tapped to load again. */
    public interface OnReloadingListener {
        void onEmptyReload();

        void onErrorReload();
    }
}

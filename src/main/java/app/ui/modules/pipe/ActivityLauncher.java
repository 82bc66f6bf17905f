/*
 * Re-exposes four web layout ids of R.layout under this package; the private constructor keeps the
 * holder from being instantiated.
 */
package app.ui.modules.pipe;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Layout ids of the web pages' module. */
public final class ActivityLauncher {

    public static final int pi__activity_toolbar_web = R.layout.pi__activity_toolbar_web;
    public static final int pi__layout_web = R.layout.pi__layout_web;
    public static final int pi__layout_web_embed = R.layout.pi__layout_web_embed;
    public static final int pi__layout_web_toolbar = R.layout.pi__layout_web_toolbar;

    private ActivityLauncher() {
    }
}

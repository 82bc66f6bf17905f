/*
 * Copies four console layout ids from the app's R into constants read under these names.
 */
package app.feature.proxy.console;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Layout ids of the app proxy module's console pages. */
public final class ConsoleLayouts {

    public static final int nqdt_layout_console = R.layout.nqdt_layout_console;
    public static final int ppp_item_console = R.layout.ppp_item_console;
    public static final int ppp_layout_console = R.layout.ppp_layout_console;
    public static final int ppp_layout_console_list = R.layout.ppp_layout_console_list;

    /**
     * Private: the class only holds constants.
     */
    private ConsoleLayouts() {
    }
}

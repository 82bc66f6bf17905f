package app.cpu.data;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * View ids.
 */
public final class ViewIds {

    public static final int pw_item_close_cardscreen = R.id.pw_item_close_cardscreen;

    private ViewIds() {
    }
}

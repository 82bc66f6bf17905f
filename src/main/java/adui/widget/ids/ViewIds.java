package adui.widget.ids;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** View ids of the ad container. */
public final class ViewIds {
    public static final int placementId = R.id.placementId;
}

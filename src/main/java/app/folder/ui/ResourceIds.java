/*
 * Copies seven view ids from the app's R into constants, so media screen code reads them under
 * these names; the private constructor keeps the class from being instantiated.
 */
package app.folder.ui;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Resource ids of the media screens.
 */
public final class ResourceIds {

    public static final int view_pager = R.id.view_pager;
    public static final int back = R.id.back;
    public static final int position_tip = R.id.position_tip;
    public static final int size_total = R.id.size_total;
    public static final int bottom_layout = R.id.bottom_layout;
    public static final int delete_media = R.id.delete_media;
    public static final int resume_media = R.id.resume_media;

    private ResourceIds() {
    }
}

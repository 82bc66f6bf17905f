/*
 * Collects the gallery module's layout resource ids as public static int fields, so other code can
 * reach them through this one class.
 */
package app.ui.res;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Layout ids of the gallery module (the preview page's layout is media_preview_layout here). */
public final class LayoutIds {

    /**
     * Each field copies the R.layout value of its own name, except the preview field below;
     * renaming a layout resource means editing its line here.
     */
    public static final int cleanupx_activity_gallery = R.layout.cleanupx_activity_gallery;
    public static final int cleanupx_activity_preview = R.layout.media_preview_layout;
    public static final int cleanupx_activity_recycled = R.layout.cleanupx_activity_recycled;
    public static final int cleanupx_dialog_album = R.layout.cleanupx_dialog_album;
    public static final int cleanupx_dialog_album_guide = R.layout.cleanupx_dialog_album_guide;
    public static final int cleanupx_dialog_recycled_confirm = R.layout.cleanupx_dialog_recycled_confirm;
    public static final int cleanupx_dialog_video = R.layout.cleanupx_dialog_video;
    public static final int cleanupx_fragment_recycled = R.layout.cleanupx_fragment_recycled;
    public static final int cleanupx_gallery_native_render = R.layout.cleanupx_gallery_native_render;
    public static final int cleanupx_item_bucket = R.layout.cleanupx_item_bucket;
    public static final int cleanupx_item_gallery = R.layout.cleanupx_item_gallery;
    public static final int cleanupx_item_gallery_preview = R.layout.cleanupx_item_gallery_preview;
    public static final int cleanupx_item_recycled = R.layout.cleanupx_item_recycled;

    /**
     * The private empty constructor means only this class could create an instance, and it never
     * does.
     */
    private LayoutIds() {
    }
}

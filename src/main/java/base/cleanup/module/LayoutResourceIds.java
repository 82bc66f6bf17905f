/*
 * Collects twenty-one layout ids of the clean module as constants read from the app's R.layout, so
 * callers can use them through this class. Most constants carry their layout's own name. The
 * private constructor keeps the class from being instantiated.
 */
package base.cleanup.module;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Layout ids of the clean module (the TX clean page's layout is cleanup_fragment_tx_clean here, the sort pop-up's
 * row cleanup_item_sort).
 */
public final class LayoutResourceIds {

    public static final int cleanup_activity_media_clean = R.layout.cleanup_activity_media_clean;
    public static final int cleanup_dialog_normal = R.layout.cleanup_dialog_normal;
    public static final int cleanup_fragment_document_clean = R.layout.cleanup_fragment_document_clean;
    public static final int cleanup_fragment_document_sort_clean = R.layout.cleanup_fragment_document_sort_clean;
    public static final int cleanup_fragment_img_clean = R.layout.cleanup_fragment_img_clean;
    public static final int cleanup_fragment_media_clean = R.layout.cleanup_fragment_media_clean;
    /**
     * A search for the layout's name finds only this line, not the code that uses the constant, so
     * change both names together.
     */
    public static final int cleanup_fragment_tencent_clean = R.layout.cleanup_fragment_tx_clean;
    public static final int cleanup_fragment_video_clean = R.layout.cleanup_fragment_video_clean;
    public static final int cleanup_item_child_document = R.layout.cleanup_item_child_document;
    public static final int cleanup_item_junk_classify = R.layout.cleanup_item_junk_classify;
    public static final int cleanup_item_media_catogry = R.layout.cleanup_item_media_catogry;
    public static final int cleanup_item_media_child = R.layout.cleanup_item_media_child;
    public static final int cleanup_item_media_clean = R.layout.cleanup_item_media_clean;
    public static final int cleanup_item_menu = R.layout.cleanup_item_menu;
    public static final int cleanup_recommend_item = R.layout.cleanup_recommend_item;
    /**
     * As with the tencent constant, the constant's name differs from its layout's name, so a
     * search by either name misses the other.
     */
    public static final int cleanup_sort_item = R.layout.cleanup_item_sort;
    public static final int cleanup_sort_pop_window = R.layout.cleanup_sort_pop_window;
    public static final int cleanup_tabs = R.layout.cleanup_tabs;
    public static final int cleanup_tencent_clean_header = R.layout.cleanup_tencent_clean_header;
    public static final int cleanup_tx_junk_container = R.layout.cleanup_tx_junk_container;
    public static final int cleanup_tx_reconmend = R.layout.cleanup_tx_reconmend;

    private LayoutResourceIds() {
    }
}

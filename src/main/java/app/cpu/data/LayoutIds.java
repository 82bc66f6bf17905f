package app.cpu.data;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

    public static final int ec__layout_empty_screen = R.layout.ec__layout_empty_screen;
    public static final int cs__popupwindow_settings = R.layout.cs__popupwindow_settings;
    public static final int nf_item_scenes_pre_apk = R.layout.nf_item_scenes_pre_apk;
    public static final int nf_item_scenes_task = R.layout.nf_item_scenes_task;

    public static final int nf__layout_tab_news_feed_list = R.layout.nf__layout_tab_news_feed_list;

    public static final int nf__item_new_feed_1 = R.layout.nf__item_new_feed_1;
    public static final int nf__item_new_feed_3 = R.layout.nf__item_new_feed_3;
    public static final int nf__item_new_feed_ad = R.layout.nf__item_new_feed_ad;
    public static final int nf__item_new_feed_image = R.layout.nf__item_new_feed_image;
    public static final int nf__fragment_news_feed = R.layout.nf__fragment_news_feed;

    private LayoutIds() {
    }
}

/*
 * Collects view ids from R.id as constants named after their resources. They are grouped by
 * screen: the pop-up and scene lists, the news tab page, the feed rows and the ad views. An id
 * name maps to one value across all layouts, so one constant serves every layout that declares it.
 */
package app.cpu.data;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * View ids.
 */
public final class ViewIds {

    /**
     * Close items of the pop-up window, then the scene list page and its apk and task rows.
     */
    public static final int pw_item_close_cardscreen = R.id.pw_item_close_cardscreen;
    public static final int pw_item_close_news = R.id.pw_item_close_news;
    public static final int apk_icon_iv = R.id.apk_icon_iv;
    public static final int pre_title_tv = R.id.pre_title_tv;
    public static final int pre_desc_tv = R.id.pre_desc_tv;
    public static final int pre_recycler = R.id.pre_recycler;
    public static final int pre_clean_btn = R.id.pre_clean_btn;
    public static final int apk_size_tv = R.id.apk_size_tv;
    public static final int task_name_tv = R.id.task_name_tv;
    public static final int task_state_iv = R.id.task_state_iv;
    public static final int task_state_pb = R.id.task_state_pb;

    /**
     * The news tab page: inset view, tabs, loading view and pager.
     */
    public static final int fit_inset = R.id.fit_inset;
    public static final int tabs = R.id.tabs;
    public static final int cate_loading = R.id.cate_loading;
    public static final int pagers = R.id.pagers;

    /**
     * Feed row views; image1 to image3 are three separate picture ids.
     */
    public static final int title = R.id.title;
    public static final int from = R.id.from;
    public static final int date = R.id.date;
    public static final int image1 = R.id.image1;
    public static final int image2 = R.id.image2;
    public static final int image3 = R.id.image3;

    /**
     * Ad view ids; iconIV and icon_iv are different ids despite their similar names.
     */
    public static final int ad_layout = R.id.ad_layout;
    public static final int logo = R.id.logo;
    public static final int icon_iv = R.id.icon_iv;
    public static final int title_tv = R.id.title_tv;
    public static final int desc_tv = R.id.desc_tv;
    public static final int adBtn = R.id.adBtn;
    public static final int iconIV = R.id.iconIV;

    private ViewIds() {
    }
}

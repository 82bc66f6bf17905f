/*
 * Copies seven news and ad layout resource ids from R.layout into public static final int fields
 * for Java callers, and the private constructor stops the class from being instantiated.
 */
package app.lockscreen;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Layout ids of the news and ad pages.
 */
public final class AdLayoutIds {

    public static final int news_fragment_tt = R.layout.news_fragment_tt;

    public static final int news_ad_tmpl_image_text = R.layout.news_ad_tmpl_image_text;

    public static final int news_ad_tmpl_media_pic = R.layout.news_ad_tmpl_media_pic;

    public static final int news_ad_tmpl_media_simple = R.layout.news_ad_tmpl_media_simple;

    public static final int news_fragment_container = R.layout.news_fragment_container;

    public static final int news_item_news_image3 = R.layout.news_item_news_image3;

    public static final int news_item_news_video = R.layout.news_item_news_video;

    private AdLayoutIds() {
    }
}

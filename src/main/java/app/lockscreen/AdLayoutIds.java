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

    private AdLayoutIds() {
    }
}

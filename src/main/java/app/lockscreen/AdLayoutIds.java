package app.lockscreen;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Layout ids of the news and ad pages.
 */
public final class AdLayoutIds {

    public static final int news_fragment_tt = R.layout.news_fragment_tt;

    private AdLayoutIds() {
    }
}

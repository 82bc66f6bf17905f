package app.news.main.module;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Colour ids of the news module. */
public final class Colors {
    public static final int news_color_tab = R.color.news_color_tab;

    private Colors() {
    }
}

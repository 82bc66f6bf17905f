/*
 * Exposes the drawable ids of the scene pop-up icons as constants in this package. Each constant
 * copies the R.drawable field of the same name, so callers here need not import the app's R class.
 * If a drawable is renamed or removed, this class stops compiling.
 */
package app.cpu.data;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Icons of the scene pop-ups.
 */
public final class IconIds {

    public static final int news_tp_pop_power_in = R.drawable.news_tp_pop_power_in;
    public static final int news_tp_pop_wifi = R.drawable.news_tp_pop_wifi;
    public static final int news_tp_pop_yxsdbm = R.drawable.news_tp_pop_yxsdbm;
    public static final int img_pop_phone_screen = R.drawable.img_pop_phone_screen;
    public static final int news_tp__pop_danliangxj = R.drawable.news_tp__pop_danliangxj;
    public static final int news_tp__pop_weather_rain = R.drawable.news_tp__pop_weather_rain;
    public static final int news_tp__pop_weather_snow = R.drawable.news_tp__pop_weather_snow;
    public static final int news_tp__pop_temp_down = R.drawable.news_tp__pop_temp_down;
    public static final int news_icon_pop_qq = R.drawable.news_icon_pop_qq;
    public static final int news_tp_pop_wifi_disconnect = R.drawable.news_tp_pop_wifi_disconnect;
    public static final int news_icon_pop_wechat = R.drawable.news_icon_pop_wechat;
    public static final int news_tp_pop_power_out = R.drawable.news_tp_pop_power_out;
}

/*
 * Copies seven colour resource ids from the app's R class into constants. They are ids, not ARGB
 * values, so each must be resolved through a Context, for example with ContextCompat.getColor,
 * before painting.
 */
package app.cleanup.ui;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Colour ids of the delay rows.
 */
public final class ColorRes {

    public static final int textRed = R.color.textRed;

    public static final int green_15b464 = R.color.green_15b464;

    public static final int green_60c48b = R.color.green_60c48b;

    public static final int green_7acc9c = R.color.green_7acc9c;

    public static final int red_f59285 = R.color.red_f59285;

    public static final int red_f47f6f = R.color.red_f47f6f;

    public static final int primaryTextColor = R.color.primaryTextColor;

    private ColorRes() {
    }
}

// Stand-in for Toasty (com.github.GrenderG:Toasty, es.dmoral.toasty), which only JitPack serves: the calls the
// app makes, each giving a plain Toast with the message (the icon and colours are not drawn).
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import es.dmoral.toasty.R;

public final class Toasty {

    private Toasty() {
    }

    /** A toast of the message; Toasty draws the icon and the tint colour around it. */
    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
            int textColor, int duration, boolean withIcon, boolean shouldTint) {
        return Toast.makeText(context, message, duration);
    }

    /** An information toast of the message (Toasty's info icon and colour: R.drawable.ic_info_outline_white_24dp). */
    public static Toast info(Context context, CharSequence message) {
        return custom(context, message, context.getDrawable(R.drawable.ic_info_outline_white_24dp),
                context.getColor(R.color.infoColor), context.getColor(R.color.defaultTextColor),
                Toast.LENGTH_SHORT, true, true);
    }
}

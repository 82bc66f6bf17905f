/*
 * Holds a media group header's views. inflate builds the row from its layout and passes the
 * returned view to bind, which finds the expand row, title and arrow by id beneath it.
 */
package app.cleanup.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a media list group header (cleanup_item_media_catogry): title, arrow, the row as expand button. */
public class CleanupItemMediaCatogryBinding extends ViewDataBinding {

    /**
     * Typed as LinearLayout, so expand_button must name a LinearLayout in the layout, or the
     * assignment throws ClassCastException.
     */
    public final LinearLayout expandButton;
    public final TextView titleText;
    public final ImageView arrowIcon;

    protected CleanupItemMediaCatogryBinding(View root, LinearLayout expandButton, TextView titleText, ImageView arrowIcon) {
        super(null, root, 0);
        this.expandButton = expandButton;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
    }

    public static CleanupItemMediaCatogryBinding bind(View view) {
        return new CleanupItemMediaCatogryBinding(view,
                view.findViewById(R.id.expand_button),
                view.findViewById(R.id.title_text),
                view.findViewById(R.id.arrow_icon));
    }

    public static CleanupItemMediaCatogryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the new row, so bind
        // searches from parent and roots the binding there.
        return bind(inflater.inflate(R.layout.cleanup_item_media_catogry, parent, attachToParent));
    }
}

/*
 * Keeps the title row's single text view in a final field, found by id in bind.
 */
package app.menu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a home menu title row (wifi_item_menu_title). */
public class TitleBinding extends ViewDataBinding {

    public final TextView titleText;

    public TitleBinding(Object _bindingComponent, View _root, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

    /**
     * The cast is unchecked at compile time: a non-TextView under title_text throws
     * ClassCastException here, while a missing id gives null.
     */
    public static TitleBinding bind(View view) {
        return new TitleBinding(null, view, (TextView) view.findViewById(R.id.title_text));
    }
}

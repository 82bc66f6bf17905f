/*
 * Holds one junk row's three views so a list adapter can fill the name, size and check box without
 * searching the row each time; bind finds them once by id under the row's root.
 */
package app.cleanup.res.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a WeChat/QQ junk row (cleanup_item_junk_classify): name, size and check box. */
public class CleanupItemJunkClassifyBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView sizeText;

    public final ImageView checkBox;

    protected CleanupItemJunkClassifyBinding(View root, TextView titleText, TextView sizeText, ImageView checkBox) {
        // No binding component and no observable fields, so the binding only keeps view
        // references.
        super(null, root, 0);
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.checkBox = checkBox;
    }

    public static CleanupItemJunkClassifyBinding bind(View view) {
        return new CleanupItemJunkClassifyBinding(view, view.findViewById(R.id.title_text),
                view.findViewById(R.id.size_text), view.findViewById(R.id.check_box));
    }
}

/*
 * Finds a category row's icon, title, detail and action views by id once and holds them as final
 * fields; there is no inflate here, so bind takes a row view that is already inflated.
 */
package app.feature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a WeChat/QQ file category row (cleanup_item_menu): icon, title, detail and action. */
public class CleanupItemMenuBinding extends ViewDataBinding {

    public final ImageView iconBg;

    public final TextView titleText;

    public final TextView detailText;

    /**
     * The action is a TextView, not a Button, so it takes its text and click listener through
     * TextView.
     */
    public final TextView actionBtn;

    protected CleanupItemMenuBinding(View root, ImageView iconBg, TextView titleText, TextView detailText,
            TextView actionBtn) {
        super(null, root, 0);
        this.iconBg = iconBg;
        this.titleText = titleText;
        this.detailText = detailText;
        this.actionBtn = actionBtn;
    }

    public static CleanupItemMenuBinding bind(View view) {
        return new CleanupItemMenuBinding(view, view.findViewById(R.id.icon_bg), view.findViewById(R.id.title_text),
                view.findViewById(R.id.detail_text), view.findViewById(R.id.action_btn));
    }
}

package app.cleanup.feature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ToggleBinding;
import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Binding of a junk detail child row (cleanup_item_junk_detail_child): its entry, whose check box shows whether
 * it is selected; icon, title, subtitle and size.
 */
public class JunkDetailItemViews extends ViewDataBinding {

    public final ImageView actionButton;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitleView;
    public final TextView sizeView;

    protected ToggleBinding mBind;

    protected JunkDetailItemViews(View root, ImageView actionButton, ImageView icon, TextView title,
            TextView subtitleView, TextView sizeView) {
        super(null, root, 0);
        this.actionButton = actionButton;
        this.icon = icon;
        this.title = title;
        this.subtitleView = subtitleView;
        this.sizeView = sizeView;
    }

    /** Sets the row's entry and ticks its check box while it is selected. */
    public void bind(ToggleBinding item) {
        mBind = item;
        actionButton.setSelected(item != null && item.getEnabled());
    }

    public ToggleBinding getBind() {
        return mBind;
    }

    public static JunkDetailItemViews bind(View view) {
        return new JunkDetailItemViews(view, view.findViewById(R.id.action_button), view.findViewById(R.id.icon),
                view.findViewById(R.id.title), view.findViewById(R.id.subtitle), view.findViewById(R.id.size_text));
    }
}

package app.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.R;
import app.model.UpdateInfo;

/** Binding of a junk detail group row (cleanup_item_junk_detail_parent): its group, name, size and check box. */
public class JunkDetailBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView sizeText;
    public final TextView title;

    protected UpdateInfo mBind;

    protected JunkDetailBinding(View root, ImageView icon, TextView sizeText, TextView title) {
        super(null, root, 0);
        this.icon = icon;
        this.sizeText = sizeText;
        this.title = title;
    }

    /** Sets the row's group: its name, and the check box ticked while the whole group is selected. */
    public void setBind(UpdateInfo bind) {
        mBind = bind;
        title.setText(bind == null ? null : bind.getName());
        icon.setSelected(bind != null && bind.getSilent());
    }

    public UpdateInfo getBind() {
        return mBind;
    }

    public static JunkDetailBinding bind(View view) {
        return new JunkDetailBinding(view, view.findViewById(R.id.item_check_iv), view.findViewById(R.id.size_text),
                view.findViewById(R.id.title));
    }
}

package app.cleanup.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.TypedItem;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a security check row (scenes_item_security_check): its item, whose label the row shows. */
public class SecurityCheckItemViews extends ViewDataBinding {

    public final TextView labelText;

    protected TypedItem mBind;

    protected SecurityCheckItemViews(View root, TextView labelText) {
        super(null, root, 0);
        this.labelText = labelText;
    }

    /** Sets the row's item and shows its label. */
    public void bind(TypedItem item) {
        mBind = item;
        labelText.setText(item == null ? null : item.getLabel());
    }

    public TypedItem getBind() {
        return mBind;
    }

    public static SecurityCheckItemViews bind(View view) {
        return new SecurityCheckItemViews(view, view.findViewById(R.id.label_text));
    }
}

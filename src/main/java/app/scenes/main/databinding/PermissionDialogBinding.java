/*
 * Inflates or binds the permission prompt's layout and keeps its title, content and two button
 * texts as fields. The buttons are TextViews, so callers set their text and click listeners on
 * them directly.
 */
package app.scenes.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the permission prompt (permission_dialog): title, content and its two buttons. */
public class PermissionDialogBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView btnConfirm;
    public final TextView btnCancel;

    protected PermissionDialogBinding(View root, TextView tvTitle, TextView tvContent, TextView btnConfirm,
            TextView btnCancel) {
        super(null, root, 0);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; parent is used only for layout params.
        View root = inflater.inflate(R.layout.permission_dialog, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PermissionDialogBinding bind(View view) {
        // All lookups run under the given root. The TextView types are inferred from the
        // constructor's parameter types.
        return new PermissionDialogBinding(view, view.findViewById(R.id.tv_title), view.findViewById(R.id.tv_content),
                view.findViewById(R.id.btn_confirm), view.findViewById(R.id.btn_cancel));
    }
}

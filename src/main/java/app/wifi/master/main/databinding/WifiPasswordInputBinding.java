/*
 * Gives the password dialog typed access to its layout: the password field, the visibility icon,
 * the strength text and the confirm and cancel buttons. inflate builds the layout unattached and
 * adds it to parent if asked, then bind looks up all five views by id. The fragment variable is
 * only stored and read back.
 */
package app.wifi.master.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Binding of the Wi-Fi password input (wifi_password_input): the password field, its visibility switch, the
 * strength hint and the two buttons; the variable {@code fragment} is the dialog.
 */
public class WifiPasswordInputBinding extends ViewDataBinding {

    public final EditText etPassword;
    public final ImageView ivPasswordVisibility;
    public final TextView tvPasswordStrength;
    public final TextView btnConfirm;
    public final TextView btnCancel;

    /**
     * Typed as Object, so callers cast it back themselves; it is null until setFragment is called.
     */
    protected Object mFragment;

    protected WifiPasswordInputBinding(View root, EditText etPassword, ImageView ivPasswordVisibility,
            TextView tvPasswordStrength, TextView btnConfirm, TextView btnCancel) {
        super(null, root, 0);
        this.etPassword = etPassword;
        this.ivPasswordVisibility = ivPasswordVisibility;
        this.tvPasswordStrength = tvPasswordStrength;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    public void setFragment(Object fragment) {
        // Unlike setItem and setState in the other bindings, this sets no dirty flag, requests no
        // rebind and writes nothing to the views.
        mFragment = fragment;
    }

    public Object getFragment() {
        return mFragment;
    }

    public static WifiPasswordInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_password_input, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiPasswordInputBinding bind(View view) {
        return new WifiPasswordInputBinding(view, view.findViewById(R.id.et_password),
                view.findViewById(R.id.iv_password_visibility), view.findViewById(R.id.tv_password_strength),
                view.findViewById(R.id.btn_confirm), view.findViewById(R.id.btn_cancel));
    }
}

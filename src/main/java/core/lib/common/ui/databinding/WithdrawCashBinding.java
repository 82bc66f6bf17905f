/*
 * Inflates the withdraw-cash dialog layout and binds five of its views by id. inflate is the entry
 * point, and the constructor does each lookup once.
 */
package core.lib.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of libcommon_dialog_withdraw_cash. */
public class WithdrawCashBinding extends ViewDataBinding {

    public final TextView tvAppName;
    public final TextView tvMoney;
    public final AppCompatButton btnWithdraw;
    public final ImageView ivClose;
    public final CashProgressLayout progressView;

    public WithdrawCashBinding(Object component, View root) {
        // The 0 means the binding observes no local variables.
        super(component, root, 0);
        tvAppName = root.findViewById(R.id.tv_app_name);
        tvMoney = root.findViewById(R.id.tv_money);
        btnWithdraw = root.findViewById(R.id.btn_withdraw);
        ivClose = root.findViewById(R.id.iv_close);
        // An id that is absent from the inflated layout leaves its field null.
        progressView = root.findViewById(R.id.progress_view);
    }

    public static WithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false so it can be wrapped first; attaching is
        // done below by hand.
        View root = inflater.inflate(R.layout.libcommon_dialog_withdraw_cash, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new WithdrawCashBinding(null, root);
    }
}

/*
 * Finds the consent confirmation dialog's message view and its two buttons by id once, so callers
 * set text and clicks through these fields.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of welcome1_confirm (the consent confirmation dialog): message, agree and decline buttons. */
public class Welcome1ConfirmBinding extends ViewDataBinding {
    public final TextView messageView;
    public final TextView positiveButton;
    public final TextView negativeButton;

    protected Welcome1ConfirmBinding(View root) {
        // Passes no component and zero observed fields; the binding has no variables, so callers
        // fill the views.
        super(null, root, 0);
        // An id missing from the layout leaves its field null.
        this.messageView = root.findViewById(R.id.message_view);
        this.positiveButton = root.findViewById(R.id.positive_button);
        this.negativeButton = root.findViewById(R.id.negative_button);
    }

    public static Welcome1ConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.welcome1_confirm, parent, attachToParent));
    }

    public static Welcome1ConfirmBinding bind(View view) {
        return new Welcome1ConfirmBinding(view);
    }
}

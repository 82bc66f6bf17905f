/*
 * Gives typed access to the confirm dialog's views. inflate puts cleanupx_dialog_recycled_confirm
 * under the given parent and passes the result to bind, which looks up every view by its
 * recycled_confirm id. The primary layout carries a title, message and delete button, the
 * secondary one a description, summary and confirm button; the close button and ad container sit
 * beside them. There are no variables or observed fields, so the runtime never rebinds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the recycle bin's confirm dialog (cleanupx_dialog_recycled_confirm): its two layouts, texts, buttons, ad slot. */
public class RecycledConfirmBinding extends ViewDataBinding {

    public final View closeButton;
    public final LinearLayout primaryLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final View deleteButton;
    public final LinearLayout secondaryLayout;
    public final TextView descText;
    public final TextView summaryText;
    public final View confirmButton;
    public final FrameLayout adContainer;

    /**
     * Protected: instances come from inflate or bind, which match the looked-up views to these
     * parameters.
     */
    protected RecycledConfirmBinding(View root, View closeButton, LinearLayout primaryLayout, TextView titleText,
                                     TextView messageText, View deleteButton, LinearLayout secondaryLayout,
                                     TextView descText, TextView summaryText, View confirmButton, FrameLayout adContainer) {
        super(null, root, 0);
        this.closeButton = closeButton;
        this.primaryLayout = primaryLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.deleteButton = deleteButton;
        this.secondaryLayout = secondaryLayout;
        this.descText = descText;
        this.summaryText = summaryText;
        this.confirmButton = confirmButton;
        this.adContainer = adContainer;
    }

    public static RecycledConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns parent rather than the dialog's
        // layout, so the binding's root is parent and each lookup searches all of parent; with
        // false the root is the inflated layout itself.
        return bind(inflater.inflate(R.layout.cleanupx_dialog_recycled_confirm, parent, attachToParent));
    }

    public static RecycledConfirmBinding bind(View view) {
        // An id missing under view leaves that field null.
        return new RecycledConfirmBinding(view, view.findViewById(R.id.recycled_confirm_close),
                view.findViewById(R.id.recycled_confirm_primary), view.findViewById(R.id.recycled_confirm_title),
                view.findViewById(R.id.recycled_confirm_message), view.findViewById(R.id.recycled_confirm_delete),
                view.findViewById(R.id.recycled_confirm_secondary), view.findViewById(R.id.recycled_confirm_desc),
                view.findViewById(R.id.recycled_confirm_summary), view.findViewById(R.id.recycled_confirm_ok),
                view.findViewById(R.id.recycled_confirm_ad));
    }
}

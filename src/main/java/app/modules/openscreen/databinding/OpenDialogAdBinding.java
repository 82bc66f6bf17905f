/*
 * Inflates or binds the ad dialog layout and keeps four of its children in final fields. inflate
 * delegates to bind, so both paths look up the views the same way. Callers put content into
 * adContainer and use the other views directly.
 */
package app.modules.openscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.modules.openscreen.R;

/** Binding of the full-screen ad dialog (open_dialog_ad): the ad's container, the overlay behind it, the loading
 * view and the cancel button. */
public class OpenDialogAdBinding extends ViewDataBinding {

    public final View overlay;
    public final FrameLayout adContainer;
    public final View loadingView;
    public final View cancelButton;

    protected OpenDialogAdBinding(View root, View overlay, FrameLayout adContainer, View loadingView, View cancelButton) {
        super(null, root, 0);
        this.overlay = overlay;
        this.adContainer = adContainer;
        this.loadingView = loadingView;
        this.cancelButton = cancelButton;
    }

    public static OpenDialogAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, then added to parent only when asked; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.open_dialog_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OpenDialogAdBinding bind(View view) {
        // overlay, loadingView and cancelButton are typed as plain View, so any view class fits;
        // only adContainer must be a FrameLayout or the assignment fails.
        return new OpenDialogAdBinding(view, view.findViewById(R.id.overlay), view.findViewById(R.id.ad_container),
                view.findViewById(R.id.loading_view), view.findViewById(R.id.cancel_button));
    }
}

/*
 * Holds the image clean page's container and its two buttons, found by id once when the view is
 * bound; inflate builds the layout and hands its root to bind.
 */
package app.clean.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the image clean page (cleanup_fragment_img_clean): list container and its two buttons. */
public class CleanupFragmentImgCleanBinding extends ViewDataBinding {

    public final FrameLayout fraContainer;
    public final TextView actionButton;
    public final TextView deleteButton;

    protected CleanupFragmentImgCleanBinding(View root, FrameLayout fraContainer, TextView actionButton, TextView deleteButton) {
        // No binding component and no observable fields; the binding only keeps view references.
        super(null, root, 0);
        this.fraContainer = fraContainer;
        this.actionButton = actionButton;
        this.deleteButton = deleteButton;
    }

    public static CleanupFragmentImgCleanBinding bind(View view) {
        return new CleanupFragmentImgCleanBinding(view,
                view.findViewById(R.id.fra_container),
                view.findViewById(R.id.action_button),
                view.findViewById(R.id.delete_button));
    }

    /**
     * With attachToParent true the inflater returns the parent, so bind then looks the ids up in
     * the parent's tree.
     */
    public static CleanupFragmentImgCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.cleanup_fragment_img_clean, parent, attachToParent));
    }
}

/*
 * Wraps an inflated junk detail view and keeps its list and its confirm button, each found once by
 * id, for the page to fill and wire.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.sceneslib.R;

/** Binding of the junk detail page (cleanup_fragment_junk_detail): the junk list and the confirm button. */
public class CleanupFragmentJunkDetailBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Button confirmButton;

    protected CleanupFragmentJunkDetailBinding(View root, RecyclerView recyclerView, Button confirmButton) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
    }

    public static CleanupFragmentJunkDetailBinding bind(View view) {
        // Each lookup is typed by the constructor's parameter, so a view of another type under
        // that id throws ClassCastException, and a missing id gives null.
        return new CleanupFragmentJunkDetailBinding(view, view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.confirm_button));
    }
}

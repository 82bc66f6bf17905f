/*
 * Binds the envelope landing header: the constructor itself finds the RecyclerView under the root,
 * so bind only wraps the view.
 */
package com.cleaner.scenes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cleaner.scenes.R;

/** Binding of the red-envelope landing header (scenes_fragment_landing_header_envelope): the list of apps. */
public class EnvelopeHeaderBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected EnvelopeHeaderBinding(View root) {
        super(null, root, 0);
        // Null when the layout lacks recycler_view; a null root throws here.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static EnvelopeHeaderBinding bind(View view) {
        return new EnvelopeHeaderBinding(view);
    }
}

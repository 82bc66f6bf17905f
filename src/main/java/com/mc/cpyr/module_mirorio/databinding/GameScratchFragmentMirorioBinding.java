/*
 * Binds the scratch page: finds the container and toolbar by id and binds the included card layout
 * as a nested ScratchLayoutMirorioBinding, which the constructor links back to this page binding.
 */
package com.mc.cpyr.module_mirorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.mc.cpyr.module_mirorio.R;

/** Binding of the scratch page (game_scratch_fragment_mirorio): toolbar, and the card in [content]. */
public class GameScratchFragmentMirorioBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final CommonHeaderToolbar toolbar;
    public final ScratchLayoutMirorioBinding content;

    protected GameScratchFragmentMirorioBinding(View root, ConstraintLayout container, CommonHeaderToolbar toolbar,
            ScratchLayoutMirorioBinding content) {
        super(null, root, 0);
        this.container = container;
        this.toolbar = toolbar;
        this.content = content;
        // Set in the constructor, so the card binding holds this page binding as soon as bind
        // returns.
        content.o0oo0o0o = this;
    }

    public static GameScratchFragmentMirorioBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_scratch_fragment_mirorio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameScratchFragmentMirorioBinding bind(View view) {
        // The card binding is built from the view with id content before the page binding exists;
        // if that id is missing, null goes to its bind, whose lookups then throw.
        return new GameScratchFragmentMirorioBinding(view, view.findViewById(R.id.container),
                view.findViewById(R.id.toolbar), ScratchLayoutMirorioBinding.bind(view.findViewById(R.id.content)));
    }
}

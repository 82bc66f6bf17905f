/*
 * Wraps an inflated envelope test view: the constructor finds each view by id once, and the
 * toolbar and header are wrapped in nested holders that look up their own children inside the
 * included block. DataBinderMapperImpl reaches this class through bind for the
 * scenes_fragment_envelope_test layout.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.sceneslib.R;

/**
 * Binding of the red-envelope test page (scenes_fragment_envelope_test): title bar, header texts, the spinning
 * loading icon, progress and tip texts and the list of apps.
 */
public class ScenesFragmentEnvelopeTestBinding extends ViewDataBinding {

    /** The page's title bar. */
    public static class ToolbarLayout {
        public final View root;
        public final FrameLayout viewBackground;
        public final Toolbar toolbar;

        /**
         * root must be the toolbar_layout view that was found; if that id is missing, root is null
         * and the first lookup throws NullPointerException.
         */
        ToolbarLayout(View root) {
            this.root = root;
            this.viewBackground = root.findViewById(R.id.view_background);
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }

    /** The header block with its title and subtitle. */
    public static class HeaderLayout {
        public final View root;
        public final TextView tvTitle;
        public final TextView tvSubtitle;

        HeaderLayout(View root) {
            this.root = root;
            // These lookups search under the header block only, so a tv_title elsewhere on the
            // page is not picked up.
            this.tvTitle = root.findViewById(R.id.tv_title);
            this.tvSubtitle = root.findViewById(R.id.tv_subtitle);
        }
    }

    public final ToolbarLayout toolbarLayout;
    public final HeaderLayout headerLayout;
    public final ImageView ivLoading;
    public final TextView tvProgress;
    public final TextView tvTip;
    public final RecyclerView recyclerView;

    protected ScenesFragmentEnvelopeTestBinding(View root) {
        super(null, root, 0);
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar_layout));
        headerLayout = new HeaderLayout(root.findViewById(R.id.header_layout));
        // These lookups search the whole tree and take the first view that has the id.
        ivLoading = root.findViewById(R.id.iv_loading);
        tvProgress = root.findViewById(R.id.tv_progress);
        tvTip = root.findViewById(R.id.tv_tip);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ScenesFragmentEnvelopeTestBinding bind(View view) {
        return new ScenesFragmentEnvelopeTestBinding(view);
    }
}

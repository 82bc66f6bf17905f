/*
 * Wraps an inflated hotspot page view: the constructor finds the toolbar, the animation and the
 * list by id, and wraps the header and description blocks in holders that find their text children
 * inside those blocks. DataBinderMapperImpl binds it for scenes_layout_ap_share.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.vellafen.sceneslib.R;

/** Binding of the hotspot page (scenes_layout_ap_share): toolbar, header tip, animation, description block and the check list. */
public class ScenesLayoutApShareBinding extends ViewDataBinding {

    /** The description block. */
    public static class DescLayout {
        public final LinearLayout root;
        public final TextView descText;

        DescLayout(LinearLayout root) {
            this.root = root;
            this.descText = root.findViewById(R.id.desc_text);
        }
    }

    /** The header block with its tip. */
    public static class HeaderLayout {
        public final View root;
        public final TextView tipText;

        /**
         * tip_text is searched under the header block only, not the whole page.
         */
        HeaderLayout(View root) {
            this.root = root;
            this.tipText = root.findViewById(R.id.tip_text);
        }
    }

    public final Toolbar toolbar;
    public final HeaderLayout headerLayout;
    public final LottieAnimationView lottie;
    public final DescLayout descLayout;
    public final RecyclerView recyclerView;

    protected ScenesLayoutApShareBinding(View root) {
        super(null, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        headerLayout = new HeaderLayout(root.findViewById(R.id.header_layout));
        lottie = root.findViewById(R.id.lottie);
        // desc_layout must be a LinearLayout: the lookup is typed by DescLayout's parameter, so
        // another view type throws ClassCastException here, and a missing one makes DescLayout's
        // own lookup throw NullPointerException.
        descLayout = new DescLayout(root.findViewById(R.id.desc_layout));
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ScenesLayoutApShareBinding bind(View view) {
        return new ScenesLayoutApShareBinding(view);
    }
}

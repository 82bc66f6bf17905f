/*
 * Holds the scratch card's button, lottie view, image, marquee, check box and gold text, each
 * found by id once in bind, plus the GameViewModel set on it. inflate builds the layout and passes
 * its root to bind; the scratch page's binding instead binds its included view with id content.
 */
package com.mc.cpyr.module_mirorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;
import com.mc.cpyr.module_mirorio.R;

import app.game.viewmodel.GameViewModel;

/** Binding of the scratch card layout (scratch_layout_mirorio), included by the scratch page. */
public class ScratchLayoutMirorioBinding extends ViewDataBinding {

    public final Button scratchButton;
    public final LottieAnimationView lottie;
    public final ImageView image;
    public final MarqueeView<String> marquee;
    public final CheckBox checkBox;
    public final TextView goldText;

    /**
     * Only stored; setViewModel updates no views.
     */
    private GameViewModel viewModel;

    protected ScratchLayoutMirorioBinding(View root, Button scratchButton, LottieAnimationView lottie, ImageView image,
            MarqueeView<String> marquee, CheckBox checkBox, TextView goldText) {
        // Passes a null component and zero observed fields; any view missing from the layout
        // leaves its field null.
        super(null, root, 0);
        this.scratchButton = scratchButton;
        this.lottie = lottie;
        this.image = image;
        this.marquee = marquee;
        this.checkBox = checkBox;
        this.goldText = goldText;
    }

    public void setViewModel(GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public GameViewModel getViewModel() {
        return viewModel;
    }

    public static ScratchLayoutMirorioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added only below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.scratch_layout_mirorio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to MarqueeView<String> is unchecked because generics are erased. It checks only
     * that the view is a MarqueeView, not its item type.
     */
    @SuppressWarnings("unchecked")
    public static ScratchLayoutMirorioBinding bind(View view) {
        return new ScratchLayoutMirorioBinding(view, view.findViewById(R.id.scratch_button), view.findViewById(R.id.lottie),
                view.findViewById(R.id.image), (MarqueeView<String>) view.findViewById(R.id.marquee),
                view.findViewById(R.id.check_box), view.findViewById(R.id.gold_text));
    }
}

/*
 * Holds the wheel content's arrow, start button, guide view, remaining-chances view, prize list
 * and ad container, each found by id from the layout's root. The wheel page's binding calls bind
 * on its view with id content, so there this binding's root is that included view, not a fresh
 * inflation.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/** Binding of the wheel's content (game_lottery_content_dial), included by the wheel page. */
public class GameLotteryContentDialBinding extends ViewDataBinding {

    public final ImageView ivArrow;
    public final ImageView ivStart;
    public final View guideView;
    public final ResidueDegreeView residueView;
    public final RecyclerView rvPrize;
    public final FrameLayout adContainer;

    protected GameLotteryContentDialBinding(View root, ImageView ivArrow, ImageView ivStart, View guideView,
            ResidueDegreeView residueView, RecyclerView rvPrize, FrameLayout adContainer) {
        // Passes a null component and zero observed fields; the fields hold whatever bind found,
        // which is null for any id not in the layout.
        super(null, root, 0);
        this.ivArrow = ivArrow;
        this.ivStart = ivStart;
        this.guideView = guideView;
        this.residueView = residueView;
        this.rvPrize = rvPrize;
        this.adContainer = adContainer;
    }

    public static GameLotteryContentDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.game_lottery_content_dial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameLotteryContentDialBinding bind(View view) {
        return new GameLotteryContentDialBinding(view, view.findViewById(R.id.iv_arrow), view.findViewById(R.id.iv_start),
                view.findViewById(R.id.guide_view), view.findViewById(R.id.residue_view), view.findViewById(R.id.rv_prize),
                view.findViewById(R.id.ad_container));
    }
}

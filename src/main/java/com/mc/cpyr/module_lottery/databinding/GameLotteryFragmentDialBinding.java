/*
 * Binds the wheel page: finds the root layout, wallet view and coin image by id, and binds the
 * included wheel content as a nested GameLotteryContentDialBinding. It also holds the page's
 * LotteryViewModel through setViewModel and getViewModel.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel;

/** Binding of the wheel page (game_lottery_fragment_dial): wallet, the wheel in [content], the flying coin. */
public class GameLotteryFragmentDialBinding extends ViewDataBinding {

    public final RelativeLayout rlRoot;
    public final CommonUserWalletView goldView;
    public final GameLotteryContentDialBinding content;
    public final ImageView ivGold;

    /**
     * Only stored; setting it refreshes no views here.
     */
    private LotteryViewModel viewModel;

    protected GameLotteryFragmentDialBinding(View root, RelativeLayout rlRoot, CommonUserWalletView goldView,
            GameLotteryContentDialBinding content, ImageView ivGold) {
        super(null, root, 0);
        this.rlRoot = rlRoot;
        this.goldView = goldView;
        this.content = content;
        this.ivGold = ivGold;
    }

    public void setViewModel(LotteryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public LotteryViewModel getViewModel() {
        return viewModel;
    }

    public static GameLotteryFragmentDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.game_lottery_fragment_dial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameLotteryFragmentDialBinding bind(View view) {
        // The nested content binding is made first, from the view with id content; if that id is
        // missing, the nested bind gets null and its findViewById calls throw.
        return new GameLotteryFragmentDialBinding(view, view.findViewById(R.id.rl_root), view.findViewById(R.id.gold_view),
                GameLotteryContentDialBinding.bind(view.findViewById(R.id.content)), view.findViewById(R.id.iv_gold));
    }
}
